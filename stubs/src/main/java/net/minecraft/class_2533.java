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

    /** onUse: a hand opens or shuts a trapdoor of a set that allows it. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!type.canOpenByHand()) return class_1269.field_5811;
        world.method_8652(pos, state.method_11657(class_2741.field_12537, !state.method_11654(class_2741.field_12537)), 2);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
