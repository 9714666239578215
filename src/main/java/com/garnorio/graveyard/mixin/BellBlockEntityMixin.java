/*
 * Reacts to every hit on a bell, but only in a class_3218 world. It keeps a per-bell tick stamp so
 * repeated hits within the cooldown are ignored, then passes the bell's position to
 * TormentedVillagerEntity.onBellRung.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.entities.TormentedVillagerEntity;

import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3721;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Redeems Tormented Villagers when a bell is rung. Hooks {@link class_3721#onHit} and forwards to
 * {@link TormentedVillagerEntity#onBellRung}, scanning at most once every {@code SCAN_COOLDOWN_TICKS}.
 */
@Mixin(class_3721.class)
public abstract class BellBlockEntityMixin {

    /**
     * Minimum gap in world ticks between two scans of the same bell.
     */
    private static final long SCAN_COOLDOWN_TICKS = 20L;

    /** When the bell was last scanned for Tormented Villagers. Far enough back to scan immediately without overflowing. */
    @Unique
    private long graveyard$lastScanTime = -4611686018427387904L;

    /**
     * Injected at TAIL, so vanilla hit handling has already finished before any scan.
     */
    @Inject(method = "onHit", at = @At("TAIL"))
    private void graveyard$redeemTormentedVillagers(class_2350 direction, CallbackInfo ci) {
        class_2586 bell = (class_2586) (Object) this;
        // The pattern both filters and casts; any other level type, or a null level, skips the
        // scan entirely.
        if (bell.method_10997() instanceof class_3218 world) {
            // Example: last scan at tick 100, hit at 115 gives 15 < 20, so it returns; a hit at
            // 120 gives exactly 20 and scans. With the initial stamp of -2^62 the difference is
            // huge and never wraps while time stays below 2^62.
            if (world.method_8510() - graveyard$lastScanTime < SCAN_COOLDOWN_TICKS) {
                return;
            }
            // The stamp is stored before the callout, so the cooldown holds even if onBellRung
            // fails.
            graveyard$lastScanTime = world.method_8510();
            TormentedVillagerEntity.onBellRung(world, bell.method_11016());
        }
    }
}
