// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): decodes a value from any
// DynamicOps format (JSON for real); the primitive codecs, ranges, lists, mapping and fields the
// mod's codecs are built from. Decoding only: the reverse functions are taken and not used.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    /** BOOL */
    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input).map(value -> Pair.of(value, input));
        }
    };

    /** INT */
    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(value -> Pair.of(value.intValue(), input));
        }
    };

    /** FLOAT */
    Codec<Float> FLOAT = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Float, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(value -> Pair.of(value.floatValue(), input));
        }
    };

    /** STRING */
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(value -> Pair.of(value, input));
        }
    };

    /** decode: the value and the input it came from. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** parse: the decoded value alone. */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    /** xmap */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(value -> DataResult.success(to.apply(value)), from);
    }

    /** comapFlatMap: decoding may fail. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(pair -> {
                    DataResult<? extends S> mapped = to.apply(pair.getFirst());
                    return mapped.map(value -> Pair.of((S) value, pair.getSecond()));
                });
            }
        };
    }

    /** flatXmap: decoding (and encoding) may fail. */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return comapFlatMap(to, value -> from.apply(value).getOrThrow());
    }

    /** validate: a value the checker refuses is an error. */
    default Codec<A> validate(Function<A, DataResult<A>> checker) {
        return flatXmap(checker, checker);
    }

    /** listOf */
    default Codec<List<A>> listOf() {
        return list(this);
    }

    /** list: every element decoded; any failing element makes the list an error, messages joined by "; ". */
    static <E> Codec<List<E>> list(Codec<E> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<E>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<E> values = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    stream.forEach(element -> {
                        DataResult<E> value = elementCodec.parse(ops, element);
                        value.result().ifPresent(values::add);
                        value.error().ifPresent(error -> errors.add(error.message()));
                    });
                    if (!errors.isEmpty()) {
                        return DataResult.error(() -> String.join("; ", errors));
                    }
                    return DataResult.success(Pair.of(List.copyOf(values), input));
                });
            }
        };
    }

    /** unboundedMap: every entry of a map value, its key and value decoded; the first failing one is the error. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    Map<K, V> values = new LinkedHashMap<>();
                    for (Pair<T, T> entry : (Iterable<Pair<T, T>>) map.entries()::iterator) {
                        DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
                        DataResult<V> value = elementCodec.parse(ops, entry.getSecond());
                        String error = key.error().map(DataResult.Error::message).orElse(value.error().map(DataResult.Error::message).orElse(null));
                        if (error != null) return DataResult.error(() -> error);
                        values.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(Pair.of(values, input));
                });
            }
        };
    }

    /** fieldOf: a required field of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return self.parse(ops, value);
            }
        };
    }

    /**
     * optionalFieldOf: an absent field decodes to the default; a present field must decode, else
     * the result is the field's error (the strict behaviour of the library that 1.21.1 ships).
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(defaultValue) : self.parse(ops, value);
            }
        };
    }

    /** unit: always decodes to the value, from any map. */
    static <A> Codec<A> unit(A value) {
        return MapCodec.unit(value).codec();
    }

    /** intRange: an int within [min, max]. */
    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = value -> value >= min && value <= max
                ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
        return INT.flatXmap(check, check);
    }

    /** floatRange: a float within [min, max]. */
    static Codec<Float> floatRange(float min, float max) {
        Function<Float, DataResult<Float>> check = value -> value >= min && value <= max
                ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
        return FLOAT.flatXmap(check, check);
    }
}
