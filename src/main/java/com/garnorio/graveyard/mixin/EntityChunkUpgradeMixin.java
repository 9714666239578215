/*
 * Takes over entity chunk tag upgrading for one data fix type and delegates to EntityChunkUpgrade.
 * The vanilla upgrade is passed as a callback on a copy of the tag, with the same default version.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.util.EntityChunkUpgrade;

import net.minecraft.class_2487;
import net.minecraft.class_4284;
import net.minecraft.class_9172;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Upgrades entity chunk tags around Graveyard entities, delegating the rest of the tag to vanilla's upgrade.
 */
@Mixin(class_9172.class)
public abstract class EntityChunkUpgradeMixin {
    /**
     * Data fix type of this upgrader, compared by identity below.
     */
    @Shadow @Final private class_4284 field_48762;

    @Inject(method = "upgradeChunkTag(Lnet/minecraft/nbt/CompoundTag;I)Lnet/minecraft/nbt/CompoundTag;", at = @At("HEAD"), cancellable = true)
    private void graveyard$upgradeAroundModEntities(class_2487 tag, int defaultVersion, CallbackInfoReturnable<class_2487> cir) {
        // Only class_4284.field_26990 is handled here; every other type goes straight to vanilla.
        if (field_48762 != class_4284.field_26990) return;

        class_9172 self = (class_9172) (Object) this;
        // The callback reruns the vanilla method_56573 on whatever copy the helper supplies.
        class_2487 result = EntityChunkUpgrade.upgradeWithoutGraveyardEntities(
          tag, defaultVersion, copy -> self.method_56573(copy, defaultVersion)
        );
        // A null result means the helper declined, so vanilla proceeds on the original tag.
        if (result != null) cir.setReturnValue(result);
    }
}
