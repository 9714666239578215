/*
 * Intercepts the client's handling of the open-sign-editor packet. It moves the work to the client
 * thread, looks up the block entity at the packet's position, and opens GravestoneScreen on the
 * live GravestoneBlockEntity. Any other block entity, or none, leaves vanilla handling untouched.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;
import com.garnorio.graveyard.gui.GravestoneScreen;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2600;
import net.minecraft.class_2693;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Opens {@link GravestoneScreen} on the client when the server asks the player to edit a sign, so
 * that gravestone text editing works.
 *
 * <p>For {@link GravestoneBlockEntity} positions the vanilla handling is cancelled and the
 * gravestone editor is opened instead.
 */
@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    /**
     * Shadow of the handler's client world field, which is used for block entity and block state
     * lookups.
     */
    @Shadow
    private class_638 field_3699;

    /**
     * HEAD and cancellable, so the gravestone screen replaces the vanilla editor instead of
     * running beside it.
     */
    @Inject(method = "handleOpenSignEditor", at = @At("HEAD"), cancellable = true)
    public void openSignEditor(class_2693 packet, CallbackInfo info) {
        // Forces execution onto the client main thread. When reached from the network thread, this
        // call does not return normally, so the world lookups below only run on the main thread.
        class_2600.method_11074(packet, (class_634) (Object) this, class_310.method_1551());
        class_2338 blockPos = packet.method_11677();
        class_2586 foundEntity = field_3699.method_8321(blockPos);
        if (foundEntity instanceof GravestoneBlockEntity) {
            // The screen gets the entity found in the world, so edits apply to that live instance.
            class_310.method_1551().method_1507(new GravestoneScreen((GravestoneBlockEntity) foundEntity, false));
            // Cancelling stops vanilla from also opening its own sign editor for the same
            // position.
            info.cancel();
        }
    }
}
