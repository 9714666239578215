/*
 * Runs after each inventory-changed trigger for a player. When the changed stack carries the
 * skeleton decoration tag, it scans every slot and collects the distinct items holding that tag.
 * Reaching the threshold triggers BONE_COLLECTOR.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGTags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2066;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Triggers the bone collector advancement when a skeleton decoration enters the inventory
 * and the inventory holds enough distinct skeleton decoration items.
 */
@Mixin(class_2066.class)
public abstract class InventoryChangedCriterionMixin {
    /**
     * Counts distinct item types, not stack sizes or slot count.
     */
    private static final int DISTINCT_ITEMS_NEEDED = 10;

    @Inject(method = "trigger(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/item/ItemStack;)V", at = @At("TAIL"))
    private void graveyard$countSkeletonDecoration(class_3222 player, class_1661 inventory, class_1799 stack, CallbackInfo ci) {
        // Cheap early exit, so the full inventory scan runs only for non-empty tagged stacks.
        if (stack.method_7960() || !stack.method_31573(TGTags.SKELETON_DECORATION)) return;

        // A set makes duplicates count once. For example, four stacks of one decoration plus nine
        // other decorations give 10 entries, which meets the threshold.
        Set<class_1792> distinct = new HashSet<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 held = inventory.method_5438(i);
            if (held.method_31573(TGTags.SKELETON_DECORATION)) {
                distinct.add(held.method_7909());
            }
        }
        if (distinct.size() >= DISTINCT_ITEMS_NEEDED) {
            // Fires on every qualifying change while the condition holds, not only on the first
            // one.
            TGAdvancements.BONE_COLLECTOR.trigger(player);
        }
    }
}
