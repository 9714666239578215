// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880): a value, with its registry when it
// has one, so tag membership can be asked.
package net.minecraft;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** isIn */
    boolean method_40220(class_6862<T> tag);

    /** hasKeyAndValue */
    boolean method_40227();

    /** Reference: an entry of a registered value. */
    final class class_6883<T> implements class_6880<T> {
        private final class_2370<T> registry;
        private final T value;

        public class_6883(class_2370<T> registry, T value) {
            this.registry = registry;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return registry.isIn(value, tag);
        }

        @Override
        public boolean method_40227() {
            return true;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof class_6883<?> entry && entry.registry == registry && entry.value == value;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(value);
        }
    }
}
