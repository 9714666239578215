// Stand-in for DataFixerUpper's DataResult (com.mojang.serialization.DataResult): either a decoded
// value or an error message (no partial values, no lifecycles).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface DataResult<R> {
    /** success */
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    /** error: the message is built only when someone reads it. */
    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    /** result: the value, empty for an error. */
    Optional<R> result();

    /** error: the error, empty for a success. */
    Optional<Error<R>> error();

    /** map */
    <T> DataResult<T> map(Function<? super R, ? extends T> function);

    /** flatMap */
    <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function);

    /** getOrThrow: the value, or an IllegalStateException with the error message. */
    R getOrThrow();

    /** A decoded value. */
    record Success<R>(R value) implements DataResult<R> {
        @Override
        public Optional<R> result() {
            return Optional.of(value);
        }

        @Override
        public Optional<Error<R>> error() {
            return Optional.empty();
        }

        @Override
        public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
            return new Success<>(function.apply(value));
        }

        @Override
        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
            return function.apply(value);
        }

        @Override
        public R getOrThrow() {
            return value;
        }
    }

    /** A failure with its message. */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        /** message */
        public String message() {
            return messageSupplier.get();
        }

        @Override
        public Optional<R> result() {
            return Optional.empty();
        }

        @Override
        public Optional<Error<R>> error() {
            return Optional.of(this);
        }

        @Override
        public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
            return new Error<>(messageSupplier);
        }

        @Override
        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
            return new Error<>(messageSupplier);
        }

        @Override
        public R getOrThrow() {
            throw new IllegalStateException(message());
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message() + "']";
        }
    }
}
