// Stand-in for Minecraft 1.21.1's LadderBlock (intermediary class_2399): a waterloggable ladder on a wall it faces away from.
package net.minecraft;

public class class_2399 extends class_2248 implements class_3737 {
    /** FACING */
    public static final class_2753 field_11253 = class_2741.field_12481;

    public class_2399(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11253, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
