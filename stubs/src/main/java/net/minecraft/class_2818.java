// Stand-in for Minecraft 1.21.1's WorldChunk (intermediary class_2818): a 16x16 column of the world's block grid,
// in 16-high sections from the world's bottom to its top.
package net.minecraft;

public class class_2818 {
    private final class_1937 world;
    private final int chunkX, chunkZ;

    class_2818(class_1937 world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** getSectionIndex */
    public int method_31602(int y) {
        return (y >> 4) - (world.method_31607() >> 4);
    }

    /** sectionIndexToCoord */
    public int method_31604(int index) {
        return index + (world.method_31607() >> 4);
    }

    /** getSection */
    public class_2826 method_38259(int index) {
        return new class_2826(world, new class_2338(chunkX << 4, method_31604(index) << 4, chunkZ << 4));
    }
}
