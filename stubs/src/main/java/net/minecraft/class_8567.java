// Stand-in for Minecraft 1.21.1's LootContextParameterSet (intermediary class_8567): what a block's drops are
// worked out from.
package net.minecraft;

public class class_8567 {
    /** Builder: the world the block broke in. */
    public static class class_8568 {
        final class_3218 world;

        public class_8568(class_3218 world) {
            this.world = world;
        }
    }
}
