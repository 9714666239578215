// Stand-in for Minecraft 1.21.1's AbstractCriterion (intermediary class_4558): a criterion triggered for a player.
// A trigger obtains, in each of the server's advancements, the criteria of this trigger whose conditions pass.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    /** trigger */
    @SuppressWarnings("unchecked")
    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        for (class_8779 advancement : player.field_13995.method_3851().method_12893()) {
            advancement.criteria().forEach((name, criterion) -> {
                if (criterion.comp_1923() == this && predicate.test((T) criterion.comp_1924())) player.method_14236().method_12878(advancement, name);
            });
        }
    }

    /** Conditions */
    public interface class_8788 {
        /** player: the predicate the triggering player must pass (none is checked here) */
        Optional<class_5258> comp_2029();
    }
}
