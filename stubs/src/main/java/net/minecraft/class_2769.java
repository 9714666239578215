// Stand-in for Minecraft 1.21.1's Property (intermediary class_2769): a named block-state property with its
// allowed values, compared by value.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    /** The allowed values, the first one being the value of a block's first state. */
    public List<T> values() {
        return values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2769<?> property && property.getClass() == getClass() && property.name.equals(name) && property.values.equals(values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
