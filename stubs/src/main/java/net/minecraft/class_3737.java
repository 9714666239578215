// Stand-in for Minecraft 1.21.1's Waterloggable (intermediary class_3737): a block that water can fill.
package net.minecraft;

public interface class_3737 extends class_2402 {
    /** tryFillWithFluid: water fills a dry state (on the server the world gets the waterlogged state). */
    @Override
    default boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        if (state.method_11654(class_2741.field_12508) || fluidState.method_15772() != class_3612.field_15910) return false;
        if (!world.method_8608()) world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
        return true;
    }
}
