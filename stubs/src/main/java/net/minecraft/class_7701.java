// Stand-in for Minecraft 1.21.1's FeatureFlags (intermediary class_7701).
package net.minecraft;

public final class class_7701 {
    /** VANILLA_FEATURES */
    public static final class_7699 field_40182 = new class_7699();

    private class_7701() {
    }
}
