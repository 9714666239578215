// Stand-in for Minecraft 1.21.1's BlockPos (intermediary class_2338): a block position, packed to a long as the
// game packs it (26 bits x, 26 bits z, 12 bits y).
package net.minecraft;

public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** fromLong */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** asLong */
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (long) method_10264() & 0xFFFL;
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }

    /** add */
    public class_2338 method_10081(class_2382 offset) {
        // Always builds a new object, even for a zero offset, where the game hands back this same
        // position; the two are equal by value either way.
        return new class_2338(method_10263() + offset.method_10263(), method_10264() + offset.method_10264(), method_10260() + offset.method_10260());
    }

    /** offset */
    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(method_10263() + direction.method_10148() * distance, method_10264() + direction.method_10164() * distance,
                method_10260() + direction.method_10165() * distance);
    }

    /** offset */
    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    /** up */
    public class_2338 method_10084() {
        return method_10086(1);
    }

    /** up */
    public class_2338 method_10086(int distance) {
        return method_10079(class_2350.field_11036, distance);
    }

    /** down */
    public class_2338 method_10074() {
        return method_10087(1);
    }

    /** down */
    public class_2338 method_10087(int distance) {
        return method_10079(class_2350.field_11033, distance);
    }

    /** Mutable: a position moved in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        /** set */
        public class_2339 method_10103(int x, int y, int z) {
            set(x, y, z);
            return this;
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(method_10263(), method_10264(), method_10260());
        }
    }
}
