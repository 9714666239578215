/*
 * Decides whether one of this mod's bone-staff recipes is still missing from a server player's
 * recipe book, and whether a take from a result inventory should be refused for that reason.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1732;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8786;

public final class StaffRecipeLock {

    private StaffRecipeLock() {
    }

    public static boolean isStaffRecipe(class_8786<?> recipe) {
        class_2960 id = recipe.comp_1932();
        // The leading underscore matters: the path oak_bone_staff matches, but a bare bone_staff
        // does not.
        return id.method_12836().equals(Graveyard.MOD_ID) && id.method_12832().endsWith("_bone_staff");
    }

    public static boolean isLocked(class_3222 player, class_8786<?> recipe) {
        return isStaffRecipe(recipe) && !player.method_14253().method_14878(recipe);
    }

    public static boolean blocksTake(class_1657 player, class_1263 resultInventory) {
        // Non-server players, other inventory types and a null last recipe never block a take.
        return player instanceof class_3222 serverPlayer
                && resultInventory instanceof class_1732 unlocker
                && unlocker.method_7663() != null
                && isLocked(serverPlayer, unlocker.method_7663());
    }
}
