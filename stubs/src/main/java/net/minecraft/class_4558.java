// Stand-in for Minecraft 1.21.1's AbstractCriterion (intermediary class_4558): a criterion triggered for a player.
// What the game hands to the player's advancements is recorded on the player; with no advancement files here,
// every trigger counts as met.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179 {
    /** trigger */
    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        player.criteria.add(class_7923.field_47496.method_10221(this));
    }

    /** Conditions */
    public interface class_8788 {
    }
}
