/*
 * Swaps a SkeletonCreeper's explosion for its own explode method and cancels the callback, but
 * only when method_8608 is false; other creepers pass through.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.entities.SkeletonCreeper;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class CreeperExplosionAccessor {
    public static void explode(class_1548 creeperEntity, CallbackInfo info) {
        if (creeperEntity instanceof SkeletonCreeper && !creeperEntity.method_5770().method_8608()) {
            ((SkeletonCreeper) creeperEntity).explode();
            info.cancel();
        }
    }
}
