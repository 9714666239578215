// Stand-in for Minecraft 1.21.1's Toast (intermediary class_368): a notification in the corner, 160x32.
package net.minecraft;

public interface class_368 {
    /** draw: whether to keep showing it. */
    class_369 method_1986(class_332 context, class_374 manager, long startTime);

    /** getWidth */
    default int method_29049() {
        return 160;
    }

    /** getHeight */
    default int method_29050() {
        return 32;
    }

    /** Visibility */
    enum class_369 {
        /** SHOW */
        field_2210,
        /** HIDE */
        field_2209
    }
}
