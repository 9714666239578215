// Stand-in for Minecraft 1.21.1's Bootstrap (intermediary class_2966): fills the vanilla registries before mods start.
package net.minecraft;

import java.lang.invoke.MethodHandles;

public final class class_2966 {
    private class_2966() {
    }

    /** initialize: the vanilla items are registered (a data pack may name them before any code does). */
    public static void method_12851() {
        try {
            MethodHandles.lookup().ensureInitialized(class_1802.class);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
