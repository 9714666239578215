/*
 * Hooks the crafting table handler at two points. On a grid change, it re-resolves the crafting
 * recipe on the server and asks StaffRecipeLock whether the player may use it. If not, it blanks
 * the result in the container, in the handler's remote copy and on the client. Shift-clicks out of
 * result slot 0 are refused whenever the slot's own pick-up check fails.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.util.StaffRecipeLock;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8566;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Blocks locked staff recipes in the crafting table GUI:
 *
 * 1. When the grid changes on the server and the matching recipe is locked for the
 *    player, the result slot is cleared and the client is told so.
 * 2. Shift-clicking the result slot returns nothing when the slot may not be picked up.
 */
@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {

    @Inject(method = "slotChangedCraftingGrid", at = @At("HEAD"), cancellable = true)
    private static void graveyard$requireKnownStaffRecipe(
            class_1703 handler,
            class_1937 world,
            class_1657 player,
            class_8566 craftingInventory,
            class_1731 resultInventory,
            @Nullable class_8786<class_3955> lastRecipe,
            CallbackInfo ci
    ) {
        // Client worlds and non-server players return early and leave vanilla untouched, since the
        // lock check and packet need a class_3222.
        if (world.field_9236 || !(player instanceof class_3222 serverPlayer)) return;

        // The recipe is looked up again with lastRecipe as a hint. No match means vanilla runs as
        // usual.
        Optional<class_8786<class_3955>> match = world.method_8503()
          .method_3772().method_59993(class_3956.field_17545, craftingInventory.method_59961(), world, lastRecipe);
        if (match.isEmpty() || !StaffRecipeLock.isLocked(serverPlayer, match.get())) return;

        // All three copies are cleared together: the result container, the handler's remote slot
        // record and the client via a slot packet. Skipping any one would let the client show a
        // stale result.
        resultInventory.method_5447(0, class_1799.field_8037);
        handler.method_34245(0, class_1799.field_8037);
        // The packet carries the handler id, the state id from method_37422 and slot 0.
        serverPlayer.field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, class_1799.field_8037));
        // Cancelling prevents vanilla from refilling the result slot just cleared.
        ci.cancel();
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void graveyard$blockLockedStaffShiftClick(
            class_1657 player,
            int slot,
            CallbackInfoReturnable<class_1799> ci
    ) {
        class_1714 self = (class_1714) (Object) this;
        // Slot 0 is checked through its method_7674 rule for this player. Other slots, or a slot
        // that passes the check, fall through to vanilla.
        if (slot == 0 && !self.field_7761.get(0).method_7674(player)) {
            ci.setReturnValue(class_1799.field_8037);
        }
    }
}
