// Stand-in for Minecraft 1.21.1's Codecs (intermediary class_5699): the game's codec helpers the code uses.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

public final class class_5699 {
    private class_5699() {
    }

    /** POSITIVE_INT */
    public static final Codec<Integer> field_33442 = Codec.INT.validate(value -> value > 0 ? DataResult.success(value) : DataResult.error(() -> "Value must be positive: " + value));

    /** nonEmptyList */
    public static <T> Codec<List<T>> method_36973(Codec<List<T>> codec) {
        return codec.validate(list -> list.isEmpty() ? DataResult.error(() -> "List must have contents") : DataResult.success(list));
    }
}
