package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.util.StaffRecipeLock;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The crafting result slot's take check, which it inherits from Slot: a result made by a staff recipe the player
 * has not unlocked can't be taken.
 */
@Mixin(class_1735.class)
public abstract class CraftingResultSlotMixin {
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void graveyard$blockLockedStaffResult(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        class_1735 self = (class_1735) (Object) this;
        if (self instanceof class_1734 && StaffRecipeLock.blocksTake(player, self.field_7871)) cir.setReturnValue(false);
    }
}
