// Stand-in for Minecraft 1.21.1's MathHelper (intermediary class_3532): the maths helpers the code calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /** wrapDegrees: the angle in [-180, 180) */
    public static float method_15393(float degrees) {
        return (degrees % 360 + 540) % 360 - 180;
    }

    /** sin */
    public static float method_15374(float value) {
        // This is the exact Math.sin, while the game's MathHelper reads a precomputed lookup
        // table, so its values are slightly coarser.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float method_15362(float value) {
        // The game's cos comes from the same table as sin, not from an exact Math.cos.
        return (float) Math.cos(value);
    }

    /** sqrt */
    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /** floor */
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    /** ceil */
    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    /** clamp */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp */
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** atan2 */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** lerp */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** lerp */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp */
    public static int method_48781(float delta, int start, int end) {
        return start + method_15375(delta * (end - start));
    }

    /** hashCode: the game's hash of a block position. */
    public static long method_15371(int x, int y, int z) {
        long hash = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        hash = hash * hash * 42317861L + hash * 11L;
        return hash >> 16;
    }
}
