package com.garnorio.graveyard.entities.ai;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

/**
 * The simple "is this mob meaningfully chasing someone?" test.
 */
public final class ChaseTarget {
    private ChaseTarget() {
    }

    /**
     * Whether the mob has a live, nearby target that is not a creative or spectator
     * player. "Nearby" is within the mob's own follow range.
     */
    public static boolean isLive(class_1308 mob) {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805() || target.method_31481()) {
            return false;
        }
        if (target instanceof class_1657 player
                && (player.method_7337() || player.method_7325())) {
            return false;
        }
        double range = mob.method_45325(class_5134.field_23717);
        return mob.method_5858(target) <= range * range;
    }
}
