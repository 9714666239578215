// Stand-in for Minecraft 1.21.1's EntityPredicates (intermediary class_1301): the entity tests the code names.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1301 {
    /** EXCEPT_CREATIVE_OR_SPECTATOR */
    public static final Predicate<class_1297> field_6156 = entity -> !(entity instanceof class_1657 player) || !player.method_7325() && !player.method_7337();

    private class_1301() {
    }
}
