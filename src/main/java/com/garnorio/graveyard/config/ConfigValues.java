package com.garnorio.graveyard.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The settings in machine shape: a map from (dotted) key to typed value.
 *
 * <p>One instance holds the entire set of settings. The key set consists of the schema
 * defaults exclusively; unknown keys cannot be set.
 */
public final class ConfigValues {
    /** The values, keyed by the dotted path of the {@link ConfigSchema}, in schema order. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The value set as the schema defines it. */
    public static ConfigValues defaults() {
        ConfigValues values = new ConfigValues();
        for (ConfigSchema.Leaf leaf : ConfigSchema.INSTANCE.leaves()) {
            values.values.put(leaf.path(), leaf.defaultValue());
        }
        return values;
    }

    /** Independent copy of the value set. */
    public ConfigValues copy() {
        ConfigValues copy = new ConfigValues();
        copy.values.putAll(values);
        return copy;
    }

    /** Whether the setting is known. */
    public boolean has(String path) {
        return values.containsKey(path);
    }

    public boolean bool(String path) {
        return (Boolean) get(path);
    }

    public int integer(String path) {
        return (Integer) get(path);
    }

    public double real(String path) {
        return (Double) get(path);
    }

    /** The double value narrowed to a float. */
    public float floating(String path) {
        return (float) real(path);
    }

    @SuppressWarnings("unchecked")
    public List<String> strings(String path) {
        return (List<String>) get(path);
    }

    public Object get(String path) {
        Object value = values.get(path);
        if (value == null) {
            throw new IllegalArgumentException("Unknown config key " + path);
        }
        return value;
    }

    /** Adopts the value for an already known setting. The setting must exist. */
    void set(String path, Object value) {
        if (!values.containsKey(path)) {
            throw new IllegalArgumentException("Unknown config key " + path);
        }
        values.put(path, value);
    }

    /** The entire set as a read-only view; order is the schema order. */
    public Map<String, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigValues that && values.equals(that.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }
}
