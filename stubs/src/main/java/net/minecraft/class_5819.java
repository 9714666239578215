// Stand-in for Minecraft 1.21.1's Random (intermediary class_5819): a seeded random source that can split per position.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    private class_5819(long seed) {
        this.random = new Random(seed);
    }

    /** create */
    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    /** nextInt */
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** nextLong */
    public long method_43055() {
        return random.nextLong();
    }

    /** nextBoolean */
    public boolean method_43056() {
        return random.nextBoolean();
    }

    /** nextFloat */
    public float method_43057() {
        return random.nextFloat();
    }

    /** nextDouble */
    public double method_43058() {
        return random.nextDouble();
    }

    /** nextSplitter */
    public class_6574 method_38421() {
        return new class_6574(random.nextLong());
    }
}
