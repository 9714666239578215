// Stand-in for Minecraft 1.21.1's StairsBlock (intermediary class_2510): waterloggable stairs made after a base block.
package net.minecraft;

public class class_2510 extends class_2248 implements class_3737 {
    /**
     * The base block state is ignored here, unlike Minecraft, which keeps it.
     */
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12518, class_2760.field_12617).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12518, class_2741.field_12503, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
