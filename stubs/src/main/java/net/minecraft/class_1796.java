// Stand-in for Minecraft 1.21.1's ItemCooldownManager (intermediary class_1796): items a player cannot use again
// until a number of its ticks have passed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    /** isCoolingDown */
    public boolean method_7904(class_1792 item) {
        return ends.getOrDefault(item, 0) > tick;
    }

    /** update: one tick passes. */
    public void method_7903() {
        tick++;
        ends.values().removeIf(end -> end <= tick);
    }

    /** set */
    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }
}
