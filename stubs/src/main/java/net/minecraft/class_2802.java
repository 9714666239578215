// Stand-in for Minecraft 1.21.1's ChunkManager (intermediary class_2802): hands out the chunks of its world.
package net.minecraft;

public class class_2802 {
    private final class_1937 world;

    class_2802(class_1937 world) {
        this.world = world;
    }

    /** getWorldChunk: the chunk when it is loaded, else null. */
    public class_2818 method_21730(int chunkX, int chunkZ) {
        return world.method_8393(chunkX, chunkZ) ? new class_2818(world, chunkX, chunkZ) : null;
    }
}
