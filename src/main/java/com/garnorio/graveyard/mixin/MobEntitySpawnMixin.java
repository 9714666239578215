/*
 * Applies MobSpawnGate to every mob at two points. The spawn-rule check is forced to false when
 * the gate or the biome test rejects the spawn. Mobs finalized with either of two specific spawn
 * reasons are discarded instead.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.entities.MobSpawnGate;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1936;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Enforces {@link MobSpawnGate} on spawn rule checks and on structure or chunk-generation spawns. */
@Mixin(class_1308.class)
public abstract class MobEntitySpawnMixin {
    /**
     * Not cancelled unless gated, so vanilla spawn rules still decide every other case.
     */
    @Inject(method = "checkSpawnRules(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/MobSpawnType;)Z", at = @At("HEAD"), cancellable = true)
    private void graveyard$gateAutomaticSpawn(class_1936 world, class_3730 spawnReason, CallbackInfoReturnable<Boolean> callback) {
        class_1308 mob = (class_1308) (Object) this;
        // Either test alone is enough to reject the spawn; blocks is evaluated first.
        if (MobSpawnGate.blocks(mob.method_5864(), spawnReason) || MobSpawnGate.inForbiddenBiome(world, mob.method_24515(), mob.method_5864(), spawnReason)) {
            callback.setReturnValue(false);
        }
    }

    /**
     * Injected at HEAD without cancelling, so finalizeSpawn still runs to completion after the mob
     * is discarded.
     */
    @Inject(method = "finalizeSpawn", at = @At("HEAD"))
    private void graveyard$discardGatedStructureMob(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, CallbackInfoReturnable<class_1315> callback) {
        class_1308 mob = (class_1308) (Object) this;
        // Only class_3730.field_16474 and field_16472 are handled here, and the biome test is not
        // applied on this path.
        if ((spawnReason == class_3730.field_16474 || spawnReason == class_3730.field_16472) && MobSpawnGate.blocks(mob.method_5864(), spawnReason)) {
            // The mob is marked removed rather than the spawn being refused.
            mob.method_31472();
        }
    }
}
