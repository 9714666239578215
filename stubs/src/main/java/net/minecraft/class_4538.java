// Stand-in for Minecraft 1.21.1's WorldView (intermediary class_4538): a readable world with its side and heights.
package net.minecraft;

public interface class_4538 extends class_1920 {
    /** isClient */
    boolean method_8608();

    /** getTopY: one above the highest block the heightmap counts in the column. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    /** isChunkLoaded */
    boolean method_8393(int chunkX, int chunkZ);

    /** getBiome */
    class_6880<class_1959> method_23753(class_2338 pos);
}
