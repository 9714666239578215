// Stand-in for Minecraft 1.21.1's FluidFillable (intermediary class_2402): a block a fluid can be put into.
package net.minecraft;

public interface class_2402 {
    /** tryFillWithFluid */
    boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState);
}
