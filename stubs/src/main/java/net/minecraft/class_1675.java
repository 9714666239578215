// Stand-in for Minecraft 1.21.1's ProjectileUtil (intermediary class_1675): casting a segment through entities.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /** raycast: the nearest entity in the box (not the caster) passing the test whose box, grown by its targeting margin, the segment meets within the squared distance; null for none. */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_3966 best = null;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, predicate::test)) {
            if (other == entity) continue;
            Optional<class_243> hit = other.method_5829().method_1014(other.method_5871()).method_992(min, max);
            if (hit.isPresent() && hit.get().method_1025(min) < maxDistance) {
                maxDistance = hit.get().method_1025(min);
                best = new class_3966(other, hit.get());
            }
        }
        return best;
    }
}
