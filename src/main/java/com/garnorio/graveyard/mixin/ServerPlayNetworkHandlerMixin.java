/*
 * Runs before the server applies a sign text update. It looks up a loaded block entity at the
 * packet's position and, for a GravestoneBlockEntity, hands the filtered lines to tryChangeText.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2877;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5837;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
    /**
     * Shadow of the player this handler serves.
     */
    @Shadow public class_3222 field_14140;

    /**
     * HEAD and never cancelled, so vanilla updateSignText always runs after this hook.
     */
    @Inject(method = "updateSignText(Lnet/minecraft/network/protocol/game/ServerboundSignUpdatePacket;Ljava/util/List;)V", at = @At("HEAD"))
    private void signUpdate(class_2877 packet, List<class_5837> signText, CallbackInfo ci) {
        // Refreshes the player's last-action time before anything else.
        field_14140.method_14234();
        class_3218 serverWorld = field_14140.method_51469();
        class_2338 blockPos = packet.method_12510();
        // Only loaded positions are looked up; unloaded ones skip the hook.
        if (serverWorld.method_22340(blockPos)) {
            class_2586 blockEntity = serverWorld.method_8321(blockPos);
            if (!(blockEntity instanceof GravestoneBlockEntity)) {
                return;
            }
            GravestoneBlockEntity signBlockEntity = (GravestoneBlockEntity) blockEntity;
            // The player is passed along with the text.
            signBlockEntity.tryChangeText(this.field_14140, signText);

        }
    }
}
