// Stand-in for Minecraft 1.21.1's ChunkSection (intermediary class_2826): a 16x16x16 cube of the world's block grid.
package net.minecraft;

import java.util.function.Predicate;

public class class_2826 {
    private final class_1937 world;
    private final class_2338 origin;

    class_2826(class_1937 world, class_2338 origin) {
        this.world = world;
        this.origin = origin;
    }

    /** isEmpty: only air. */
    public boolean method_38292() {
        return !method_19523(state -> !state.method_26215());
    }

    /** hasAny: a state of the cube passes the test (air is left out: the world holds no state for it). */
    public boolean method_19523(Predicate<class_2680> predicate) {
        return world.states().entrySet().stream().anyMatch(entry -> inside(entry.getKey()) && predicate.test(entry.getValue()));
    }

    private boolean inside(class_2338 pos) {
        return pos.method_10263() >> 4 == origin.method_10263() >> 4 && pos.method_10264() >> 4 == origin.method_10264() >> 4
                && pos.method_10260() >> 4 == origin.method_10260() >> 4;
    }

    /** getBlockState: by the coordinates within the cube. */
    public class_2680 method_12254(int x, int y, int z) {
        return world.method_8320(new class_2338(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z));
    }
}
