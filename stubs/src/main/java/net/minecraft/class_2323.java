// Stand-in for Minecraft 1.21.1's DoorBlock (intermediary class_2323): one half of a two-high door of a block set.
package net.minecraft;

public class class_2323 extends class_2248 {
    private final class_8177 type;

    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9564().method_11657(class_2741.field_12537, false).method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12533, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12533, class_2741.field_12481, class_2741.field_12537, class_2741.field_12520, class_2741.field_12484);
    }

    /** onUse: a hand opens or shuts a door of a set that allows it (the other half follows). */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!type.canOpenByHand()) return class_1269.field_5811;
        world.method_8652(pos, state.method_11657(class_2741.field_12537, !state.method_11654(class_2741.field_12537)), 10);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }

    /** getStateForNeighborUpdate: a half takes on its other half's changes, and goes with it. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos,
            class_2338 neighborPos) {
        class_2756 half = state.method_11654(class_2741.field_12533);
        if (direction.method_10166() != class_2350.class_2351.field_11052 || (half == class_2756.field_12607) != (direction == class_2350.field_11036)) return state;
        return neighborState.method_26204() instanceof class_2323 && neighborState.method_11654(class_2741.field_12533) != half
                ? neighborState.method_11657(class_2741.field_12533, half) : class_2246.field_10124.method_9564();
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
