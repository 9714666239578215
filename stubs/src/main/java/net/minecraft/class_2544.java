// Stand-in for Minecraft 1.21.1's WallBlock (intermediary class_2544): a waterloggable wall with a post and a shape
// towards each side.
package net.minecraft;

public class class_2544 extends class_2248 implements class_3737 {
    /** UP */
    public static final class_2746 field_11717 = class_2741.field_12519;

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11717, class_2741.field_22175, class_2741.field_22174, class_2741.field_22177, class_2741.field_22176, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
