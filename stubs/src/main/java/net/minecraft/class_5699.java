// Stand-in for Minecraft 1.21.1's Codecs (intermediary class_5699): the game's codec helpers the code uses.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

public final class class_5699 {
    private class_5699() {
    }

    /** nonEmptyList */
    public static <T> Codec<List<T>> method_36973(Codec<List<T>> codec) {
        return codec.validate(list -> list.isEmpty() ? DataResult.error(() -> "List must have contents") : DataResult.success(list));
    }
}
