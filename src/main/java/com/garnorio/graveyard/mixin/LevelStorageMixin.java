/*
 * Edits the raw level data as it comes into getLevelDataAndDimensions, deleting the graveyard:past
 * entry under WorldGenSettings.dimensions.
 */
package com.garnorio.graveyard.mixin;

import com.mojang.serialization.Dynamic;

import net.minecraft.class_32;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Removes the past dimension from the saved world generation settings before the level data is loaded.
 */
@Mixin(class_32.class)
public abstract class LevelStorageMixin {
    /**
     * Replaces the first Dynamic argument at method entry, so the load works on the edited data.
     */
    @ModifyVariable(method = "getLevelDataAndDimensions", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private static Dynamic<?> graveyard$dropPastDimension(Dynamic<?> levelData) {
        // The nested updates change nothing when WorldGenSettings or dimensions is absent, and
        // removing a missing key is harmless.
        return levelData.update("WorldGenSettings",
          settings -> settings.update("dimensions", dimensions -> dimensions.remove("graveyard:past")));
    }
}
