// Stand-in for Minecraft 1.21.1's DataTracker (intermediary class_2945): an entity's synced values by id; ids are
// numbered per class after those of its superclasses, as the game numbers them (one process: no syncing needed).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Object[] values;

    private class_2945(Object[] values) {
        this.values = values;
    }

    /** registerData */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        synchronized (LAST_IDS) {
            int id = 0;
            for (Class<?> type = entityClass; type != null; type = type.getSuperclass()) {
                if (LAST_IDS.containsKey(type)) {
                    id = LAST_IDS.get(type) + 1;
                    break;
                }
            }
            LAST_IDS.put(entityClass, id);
            return new class_2940<>(id, handler);
        }
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        Object value = data.id() < values.length ? values[data.id()] : null;
        if (value == null) throw new IllegalArgumentException("Unknown tracked data " + data.id());
        return (T) value;
    }

    /** set */
    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values[data.id()] = value;
    }

    /** Builder: collects the default value of each tracked value of an entity. */
    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(Object entity) {
        }

        /** add */
        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (values.put(data.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + data.id());
            return this;
        }

        /** build */
        public class_2945 method_56914() {
            Object[] array = new Object[values.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1];
            values.forEach((id, value) -> array[id] = value);
            return new class_2945(array);
        }
    }
}
