// Stand-in for Minecraft 1.21.1's EntityDimensions (intermediary class_4048): an entity's width and height.
package net.minecraft;

public final class class_4048 {
    final float width;
    final float height;

    private class_4048(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** changing */
    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height);
    }

    /** getBoxAt: the box of this size standing at the position. */
    public class_238 method_30231(double x, double y, double z) {
        return new class_238(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
    }
}
