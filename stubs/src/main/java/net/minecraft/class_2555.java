// Stand-in for Minecraft 1.21.1's WallTorchBlock (intermediary class_2555): a torch on a wall it faces away from.
package net.minecraft;

public class class_2555 extends class_2248 {
    /** FACING */
    public static final class_2753 field_11731 = class_2741.field_12481;

    public class_2555(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11731);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
