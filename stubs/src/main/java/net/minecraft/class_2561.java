// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561): text as value objects, literal or translatable.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    /** empty */
    static class_5250 method_43473() {
        return new class_5250(null, "", new Object[0]);
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    /** translatable with arguments */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }
}
