// Stand-in for Minecraft 1.21.1's EntityAttribute (intermediary class_1320): an attribute with its default and its
// clamped range.
package net.minecraft;

public class class_1320 {
    final double fallback;
    final double min;
    final double max;

    public class_1320(double fallback, double min, double max) {
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }
}
