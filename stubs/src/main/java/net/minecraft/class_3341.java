// Stand-in for Minecraft 1.21.1's BlockBox (intermediary class_3341): a box of block coordinates, bounds included.
package net.minecraft;

public class class_3341 {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Inverted bounds are stored as given, so contains is false everywhere; the game's BlockBox
     * reorders them and logs an error.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** getMinX */
    public int method_35415() {
        return minX;
    }

    /** getMinZ */
    public int method_35417() {
        return minZ;
    }

    /** getMaxX */
    public int method_35418() {
        return maxX;
    }

    /** getMaxZ */
    public int method_35420() {
        return maxZ;
    }

    /** contains */
    public boolean contains(class_2382 pos) {
        return pos.method_10263() >= minX && pos.method_10263() <= maxX && pos.method_10264() >= minY && pos.method_10264() <= maxY
                && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }
}
