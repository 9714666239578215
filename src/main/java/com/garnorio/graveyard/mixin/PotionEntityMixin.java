/*
 * Before a thrown potion dowses fire at a position, lets SmolderingWood extinguish at that
 * position too.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.blocks.SmolderingWood;

import net.minecraft.class_1676;
import net.minecraft.class_1686;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1686.class)
public abstract class PotionEntityMixin {
    /**
     * HEAD without cancellation, so vanilla dowsing still runs afterwards.
     */
    @Inject(method = "dowseFire", at = @At("HEAD"))
    private void graveyard$extinguishSmoldering(class_2338 pos, CallbackInfo info) {
        class_1676 self = (class_1676) (Object) this;
        // Passes the projectile's level, the target position and its owner from method_24921.
        SmolderingWood.extinguish(self.method_37908(), pos, self.method_24921());
    }
}
