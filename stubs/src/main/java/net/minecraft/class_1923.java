// Stand-in for Minecraft 1.21.1's ChunkPos (intermediary class_1923): the packing of a column's x and z into a long.
package net.minecraft;

public final class class_1923 {
    final int x, z;

    public class_1923(class_2338 pos) {
        this.x = pos.method_10263() >> 4;
        this.z = pos.method_10260() >> 4;
    }

    /** toLong */
    public static long method_8331(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    /** getPackedX */
    public static int method_8325(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }

    /** getPackedZ */
    public static int method_8332(long packed) {
        return (int) (packed >>> 32 & 0xFFFFFFFFL);
    }
}
