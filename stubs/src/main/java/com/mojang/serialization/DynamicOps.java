// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization.DynamicOps): how codecs and
// Dynamic read one format (JSON, NBT): reading values, and the edited copies of a map that Dynamic makes.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    /** emptyMap */
    T emptyMap();

    /** getNumberValue */
    DataResult<Number> getNumberValue(T input);

    /** getBooleanValue: a number is true when not 0. */
    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(number -> number.byteValue() != 0);
    }

    /** getStringValue */
    DataResult<String> getStringValue(T input);

    /** getStream: the elements of a list value. */
    DataResult<Stream<T>> getStream(T input);

    /** getMap: the entries of a map value. */
    DataResult<MapLike<T>> getMap(T input);

    /** get: the value under the key of a map value. */
    default DataResult<T> get(T input, String key) {
        return getMap(input).flatMap(map -> {
            T value = map.get(key);
            return value == null ? DataResult.error(() -> "No key " + key + " in " + input) : DataResult.success(value);
        });
    }

    /** set: a map value like input with key set to value; input is left as it was. */
    T set(T input, String key, T value);

    /** remove: a map value like input without key; input is left as it was. */
    T remove(T input, String key);
}
