// Stand-in for Minecraft 1.21.1's Registry (intermediary class_2378): ids to values and back, with tags.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    /** getId: the id of a registered value, or null. */
    class_2960 method_10221(T value);

    /** get: the value under the id, or null (a defaulted registry answers its default). */
    T method_10223(class_2960 id);

    /** getOrEmpty */
    Optional<T> method_17966(class_2960 id);

    /** getCodec: values by their id string. */
    Codec<T> method_39673();

    /** iterateEntries: the entries of the values in the tag. */
    Iterable<class_6880<T>> method_40286(class_6862<T> tag);

    /** register */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).add(id, value);
        return value;
    }
}
