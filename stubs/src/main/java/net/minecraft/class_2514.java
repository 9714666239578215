// Stand-in for Minecraft 1.21.1's AbstractNbtNumber (intermediary class_2514): an immutable numeric tag,
// compared by type and value.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    final Number value;

    class_2514(Number value) {
        this.value = value;
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((class_2514) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
