/*
 * Upgrades an old entity chunk tag through a supplied vanilla upgrade while holding back entities
 * whose id starts with graveyard:. Those entities are then added back, unchanged, after the
 * upgraded ones.
 */
package com.garnorio.graveyard.util;

import java.util.function.UnaryOperator;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;

public final class EntityChunkUpgrade {
    private EntityChunkUpgrade() {}

    /**
     * Runs the vanilla upgrade with Graveyard entities taken out, then appends them unchanged.
     *
     * @return the upgraded tag, or null if the tag is already current or holds no Graveyard entities
     */
    public static class_2487 upgradeWithoutGraveyardEntities(class_2487 tag, int dataVersion, UnaryOperator<class_2487> vanillaUpgrade) {
        // Returns null when method_48309 reports version 3955 or later, or when no entity has a
        // graveyard: id, which tells the caller to use the vanilla path alone.
        if (class_2512.method_48309(tag, dataVersion) >= 3955) return null;
        if (!hasModEntity(tag.method_10554("Entities", 10))) return null;

        class_2487 withoutGraveyard = tag.method_10553();
        class_2499 entities = withoutGraveyard.method_10554("Entities", 10);
        class_2499 graveyardEntities = new class_2499();
        // Walks backwards so that removing an index never shifts entries not yet visited, and
        // inserting each removed entity at 0 keeps their original order.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (isModEntity(entities.method_10602(i))) {
                graveyardEntities.method_10531(0, entities.method_10536(i));
            }
        }

        class_2487 result = vanillaUpgrade.apply(withoutGraveyard);
        class_2499 upgraded = result.method_10554("Entities", 10);
        // The held-back entities go after the upgraded ones, and the result's Entities list is
        // then set to this combined list.
        upgraded.addAll(graveyardEntities);
        result.method_10566("Entities", upgraded);
        return result;
    }

    private static boolean hasModEntity(class_2499 entities) {
        for (int i = 0; i < entities.size(); i++) {
            if (isModEntity(entities.method_10602(i))) return true;
        }
        return false;
    }

    private static boolean isModEntity(class_2487 entity) {
        return entity.method_10558("id").startsWith("graveyard:");
    }
}
