// Stand-in for Minecraft 1.21.1's StringIdentifiable (intermediary class_3542): a value with a name, and the
// codec of an enum by those names.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.function.Supplier;

public interface class_3542 {
    /** asString */
    String method_15434();

    /** createCodec: the enum's values by their names. */
    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(Supplier<E[]> values) {
        return new class_7292<>(values.get());
    }

    /** EnumCodec */
    final class class_7292<E extends Enum<E> & class_3542> implements Codec<E> {
        private final E[] values;

        class_7292(E[] values) {
            this.values = values;
        }

        @Override
        public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(name -> {
                for (E value : values) {
                    if (value.method_15434().equals(name)) return DataResult.success(Pair.of(value, input));
                }
                return DataResult.error(() -> "Unknown element name:" + name);
            });
        }
    }
}
