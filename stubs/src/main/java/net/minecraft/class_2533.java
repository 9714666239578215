// Stand-in for Minecraft 1.21.1's TrapdoorBlock (intermediary class_2533): a facing, open or shut, top or bottom,
// waterloggable trapdoor of a block set.
package net.minecraft;

public class class_2533 extends class_2383 implements class_3737 {
    private final class_8177 type;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9564().method_11657(class_2741.field_12537, false).method_11657(class_2741.field_12518, class_2760.field_12617)
                .method_11657(class_2741.field_12484, false).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, class_2741.field_12537, class_2741.field_12518, class_2741.field_12484, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
