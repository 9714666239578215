/*
 * Keeps paired config limits in order after reading by only raising values, never lowering them.
 * Each raised path is added to the reader's reset list.
 */
package com.garnorio.graveyard.config;

import java.util.List;

/** Constraints that span more than one key. */
final class ConfigRules {

    private ConfigRules() {
    }

    /** Raises keys that would otherwise cross each other. The mob spawn groups are settled first. */
    static void apply(ConfigValues values, List<String> reset) {
        for (String mob : ConfigSchema.FULL_MOB_IDS) {
            String prefix = "mobs." + mob + ".spawn.";
            int weight = values.integer(prefix + "weight");
            // Example: weight 5, minGroup 0 and maxGroup 0 become minGroup 1 and maxGroup 1, and
            // both paths are reported.
            int minGroup = raise(values, prefix + "minGroup", weight > 0 ? 1 : 0, reset);
            raise(values, prefix + "maxGroup", minGroup, reset);
        }

        int minDistance = values.integer("hordes.minDistance");
        raise(values, "hordes.maxDistance", minDistance, reset);

        int minOffers = values.integer("behaviour.namelessHangedOffers.min");
        raise(values, "behaviour.namelessHangedOffers.max", minOffers, reset);
    }

    /**
     * Returns the value in effect after the check, so callers can chain floors.
     */
    private static int raise(ConfigValues values, String path, int floor, List<String> reset) {
        int current = values.integer(path);
        if (current >= floor) {
            return current;
        }
        values.set(path, floor);
        reset.add(path);
        return floor;
    }
}
