// Stand-in for DataFixerUpper's MapLike (com.mojang.serialization.MapLike): the entries of a map value
// as a DynamicOps sees them.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface MapLike<T> {
    /** get: the value under the key, null when absent. */
    T get(String key);

    /** entries: the key and value of each entry, keys as values of the ops. */
    Stream<Pair<T, T>> entries();
}
