// Stand-in for Minecraft 1.21.1's State (intermediary class_2688): an owner plus one value per property. Every
// combination exists once (built by the state manager), so with() hands back that one instance and states compare
// by value.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    Map<Map<class_2769<?>, Comparable<?>>, S> all;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    /** with */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return all.get(changed);
    }

    /** contains */
    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    /** The properties of the state, in the order the owner added them. */
    public Iterable<class_2769<?>> properties() {
        return values.keySet();
    }

    @Override
    public String toString() {
        return values.isEmpty() ? String.valueOf(owner) : owner + values.entrySet().stream()
                .map(entry -> entry.getKey() + "=" + (entry.getValue() instanceof class_3542 named ? named.method_15434() : entry.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
