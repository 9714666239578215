// Stand-in for Minecraft 1.21.1's ParticleTypes (intermediary class_2398): the vanilla particles the code shows.
package net.minecraft;

public final class class_2398 {
    /** SMOKE */
    public static final class_2400 field_11251 = register("smoke");
    /** LARGE_SMOKE */
    public static final class_2400 field_11237 = register("large_smoke");
    /** LAVA */
    public static final class_2400 field_11239 = register("lava");
    /** ASH */
    public static final class_2400 field_22247 = register("ash");
    /** SOUL */
    public static final class_2400 field_23114 = register("soul");
    /** WHITE_ASH */
    public static final class_2400 field_23956 = register("white_ash");

    private class_2398() {
    }

    private static class_2400 register(String path) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(path), new class_2400(false));
    }
}
