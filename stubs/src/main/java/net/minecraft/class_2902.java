// Stand-in for Minecraft 1.21.1's Heightmap (intermediary class_2902): the kinds of column heights.
package net.minecraft;

import java.util.function.Predicate;

public final class class_2902 {
    private class_2902() {
    }

    /** Type: which blocks count towards a column's height. */
    public enum class_2903 {
        /** WORLD_SURFACE_WG: any block but air. */
        field_13194(state -> !state.method_26215()),
        /** MOTION_BLOCKING: blocks with a collision shape, and fluids. */
        field_13197(state -> !state.method_26220(null, null).method_1110() || state.method_26227().method_15772() != class_3612.field_15906);

        final Predicate<class_2680> counts;

        class_2903(Predicate<class_2680> counts) {
            this.counts = counts;
        }
    }
}
