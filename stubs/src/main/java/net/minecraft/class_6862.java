// Stand-in for Minecraft 1.21.1's TagKey (intermediary class_6862): a registry key and a tag id.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /** of */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** unprefixedCodec: a tag id without '#'. */
    public static <T> Codec<class_6862<T>> method_40090(class_5321<? extends class_2378<T>> registry) {
        return Codec.STRING.xmap(text -> method_40092(registry, class_2960.method_12829(text)), tag -> tag.comp_327().toString());
    }
}
