// Stand-in for DataFixerUpper's OptionalDynamic (com.mojang.serialization.OptionalDynamic): a field read
// from a Dynamic, which may be absent.
package com.mojang.serialization;

public final class OptionalDynamic<T> {
    private final DynamicOps<T> ops;
    private final DataResult<Dynamic<T>> delegate;

    public OptionalDynamic(DynamicOps<T> ops, DataResult<Dynamic<T>> delegate) {
        this.ops = ops;
        this.delegate = delegate;
    }

    /** get: the field of the field. */
    public OptionalDynamic<T> get(String key) {
        return new OptionalDynamic<>(ops, delegate.flatMap(dynamic -> dynamic.get(key).delegate));
    }

    /** asString: the string value, or the default when absent or not a string. */
    public String asString(String defaultValue) {
        return delegate.result().map(dynamic -> dynamic.asString(defaultValue)).orElse(defaultValue);
    }

    /** orElseEmptyMap */
    public Dynamic<T> orElseEmptyMap() {
        return delegate.result().orElseGet(() -> new Dynamic<>(ops, ops.emptyMap()));
    }
}
