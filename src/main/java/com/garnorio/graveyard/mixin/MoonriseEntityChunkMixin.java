/*
 * Optional hook into a chunk system class that is named by string. It routes its entity chunk
 * conversion through EntityChunkUpgrade, using the class's own conversion method as the callback.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.util.EntityChunkUpgrade;

import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "ca.spottedleaf.moonrise.patches.chunk_system.ChunkSystemConverters", remap = false)
public abstract class MoonriseEntityChunkMixin {
    /**
     * Shadow stub that gives the lambda a handle to the real method; its body never runs.
     */
    @Shadow(remap = false)
    public static class_2487 convertEntityChunkCompoundTag(class_2487 tag, class_3218 level) {throw new AssertionError();}

    @Inject(method = "convertEntityChunkCompoundTag", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private static void graveyard$upgradeAroundModEntities(class_2487 tag, class_3218 level, CallbackInfoReturnable<class_2487> cir) {
        // A default version of -1 is passed; the callback converts the copy with the same level.
        class_2487 result = EntityChunkUpgrade.upgradeWithoutGraveyardEntities(tag, -1, copy -> convertEntityChunkCompoundTag(copy, level));
        // A null result falls through to the target's own conversion.
        if (result != null) cir.setReturnValue(result);
    }
}
