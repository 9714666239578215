// Stand-in for Minecraft 1.21.1's RandomSplitter (intermediary class_6574): derives a random per position from a seed.
package net.minecraft;

public final class class_6574 {
    private final long seed;

    class_6574(long seed) {
        this.seed = seed;
    }

    /** split */
    public class_5819 method_38419(class_2338 pos) {
        return class_5819.method_43049(class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10260()) ^ seed);
    }
}
