// Stand-in for DataFixerUpper's Dynamic (com.mojang.serialization.Dynamic): a value together with the
// DynamicOps of its format; reads fields and makes edited copies (update, remove), the input unchanged.
package com.mojang.serialization;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value;
    }

    /** getValue */
    public T getValue() {
        return value;
    }

    /** get: the field under the key, absent when this is no map or has no such key. */
    public OptionalDynamic<T> get(String key) {
        return new OptionalDynamic<>(ops, ops.get(value, key).map(field -> new Dynamic<>(ops, field)));
    }

    /** update: the field under the key replaced by what the function makes of it; unchanged when absent. */
    public Dynamic<T> update(String key, Function<Dynamic<?>, Dynamic<?>> function) {
        return ops.get(value, key)
                .map(field -> new Dynamic<>(ops, ops.set(value, key, function.apply(new Dynamic<>(ops, field)).cast(ops))))
                .result()
                .orElse(this);
    }

    /** remove: without the key (unchanged when absent or not a map). */
    public Dynamic<T> remove(String key) {
        return new Dynamic<>(ops, ops.remove(value, key));
    }

    /** asString: the string value, or the default. */
    public String asString(String defaultValue) {
        return ops.getStringValue(value).result().orElse(defaultValue);
    }

    /** asMap: the entries with keys and values converted, in order; empty when this is no map. */
    public <K, V> Map<K, V> asMap(Function<Dynamic<T>, K> keyDeserializer, Function<Dynamic<T>, V> valueDeserializer) {
        Map<K, V> map = new LinkedHashMap<>();
        ops.getMap(value).result().ifPresent(entries -> entries.entries().forEach(entry -> map.put(
                keyDeserializer.apply(new Dynamic<>(ops, entry.getFirst())),
                valueDeserializer.apply(new Dynamic<>(ops, entry.getSecond())))));
        return Collections.unmodifiableMap(map);
    }

    @SuppressWarnings("unchecked")
    private <U> U cast(DynamicOps<U> target) {
        if (target != ops) {
            throw new IllegalArgumentException("Converting a Dynamic between formats is not supported here: " + ops + " to " + target);
        }
        return (U) value;
    }

    @Override
    public String toString() {
        return "Dynamic[" + value + "]";
    }
}
