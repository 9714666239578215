/*
 * At the head of a creeper's explosion, lets CreeperExplosionAccessor replace it for a skeleton creeper.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.util.CreeperExplosionAccessor;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class CreeperEntityMixin {
    @Inject(method = "explodeCreeper", at = @At("HEAD"), cancellable = true)
    private void graveyard$explode(CallbackInfo info) {
        CreeperExplosionAccessor.explode((class_1548) (Object) this, info);
    }
}
