// Stand-in for Minecraft 1.21.1's SpawnRestriction (intermediary class_1317): each type's natural spawn rule, with the
// heightmap its spawns are placed on (the location is taken and not kept).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    private class_1317() {
    }

    /** register */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry<>(heightmap, predicate)) != null) throw new IllegalStateException("Spawn restriction already registered for " + type);
    }

    /** canSpawn: the type's rule (any spawn is fine for a type without one). */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry<T> entry = (Entry<T>) RESTRICTIONS.get(type);
        return entry == null || entry.predicate.test(type, world, reason, pos, random);
    }

    /** The heightmap the type's natural spawns stand on. */
    static class_2902.class_2903 heightmap(class_1299<?> type) {
        Entry<?> entry = RESTRICTIONS.get(type);
        return entry == null ? class_2902.class_2903.field_13197 : entry.heightmap;
    }

    private record Entry<T extends class_1297>(class_2902.class_2903 heightmap, class_4306<T> predicate) {
    }

    /** SpawnPredicate */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        /** test */
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
