/*
 * Melee item built on class_1829 that breaks some blocks quickly and, when a player's hit kills an
 * entity listed in the config, adds blood to a vial. On such a kill, method_7873 first tries the
 * offhand: it tops up a vial there, or turns one field_8469 item into a new vial. Failing both, it
 * fills the first hotbar vial below 0.8, and failing that it turns the first hotbar field_8469
 * item into a vial. Every new vial goes through giveVial, and the hit itself is always passed on
 * to the parent class.
 */
package com.garnorio.graveyard.item;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.init.TGItems;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_2246;
import net.minecraft.class_2389;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class DaggerItem extends class_1829 {
    public DaggerItem(class_1832 toolMaterial, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // The damage bonus given to method_57394 is attackDamage minus the material's method_8028
        // value, truncated to int: 3.5 against 2.0 gives 1.
        super(toolMaterial, settings.method_57348(class_1829.method_57394(toolMaterial, (int) (attackDamage - toolMaterial.method_8028()), attackSpeed)));
    }
    
    public float method_58404(class_1799 stack, class_2680 state) {
        // The two named blocks and any block of the three listed block classes get 30; blocks in
        // tag field_44469 get 1.5; all others get 1.
        if (state.method_27852(class_2246.field_10343) || state.method_27852(class_2246.field_10033) || state.method_26204() instanceof class_2389 || state.method_26204() instanceof class_2506 || state.method_26204() instanceof class_2504)
            return 30f;
        return state.method_26164(class_3481.field_44469) ? 1.5f : 1f;
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // All three must hold: the target's method_29504 is true, its type id string is in the
        // config's isBloodCollectableEntity list, and the attacker is a player.
        if (target.method_29504() && Graveyard.getConfig().corruptedChampionConfigEntries.get("corrupted_champion").isBloodCollectableEntity.contains(target.method_5864().toString()) && attacker instanceof class_1657 playerEntity) {
            // draw blood
            class_1799 stackOffhand = attacker.method_6079();
            // The 0.8 cap keeps each fill below 0.9: 0.75 becomes 0.85, which setBlood still
            // stores. An offhand vial at 0.8 or more falls through to the hotbar branches.
            if (stackOffhand.method_31574(TGItems.VIAL_OF_BLOOD.get()) && VialOfBlood.getBlood(stackOffhand) < 0.8f) {
                VialOfBlood.setBlood(stackOffhand, VialOfBlood.getBlood(stackOffhand) + 0.1f);
            } else if (stackOffhand.method_31574(class_1802.field_8469)) {
                stackOffhand.method_7934(1);
                // Slot 40 is the player inventory's offhand slot, so when the last item is used up
                // the vial takes its place; otherwise it goes into the inventory.
                giveVial(playerEntity, stackOffhand.method_7960() ? 40 : -1);
            } else if (!fillHotbarVial(playerEntity)) {
                convertHotbarBottle(playerEntity);
            }
        }
        
        return super.method_7873(stack, target, attacker);
    }
    
    private static boolean fillHotbarVial(class_1657 player) {
        // Only hotbar slots 0 to 8 are scanned, lowest first, and at most one vial is filled per
        // kill.
        for (int slot = 0; slot < 9; slot++) {
            class_1799 candidate = player.method_31548().method_5438(slot);
            if (candidate.method_31574(TGItems.VIAL_OF_BLOOD.get()) && VialOfBlood.getBlood(candidate) < 0.8f) {
                VialOfBlood.setBlood(candidate, VialOfBlood.getBlood(candidate) + 0.1f);
                return true;
            }
        }
        return false;
    }
    
    private static void convertHotbarBottle(class_1657 player) {
        for (int slot = 0; slot < 9; slot++) {
            class_1799 candidate = player.method_31548().method_5438(slot);
            if (candidate.method_31574(class_1802.field_8469)) {
                candidate.method_7934(1);
                // A new vial replaces the stack it came from only if that stack is now empty, so
                // it never overwrites other items.
                giveVial(player, candidate.method_7960() ? slot : -1);
                return;
            }
        }
    }
    
    /** Puts a new vial into {@code preferredSlot}, or into the inventory (dropping it if full) when negative. */
    private static void giveVial(class_1657 player, int preferredSlot) {
        // The new stack has no custom data, so getBlood reports 0.1 for it.
        class_1799 vial = new class_1799(TGItems.VIAL_OF_BLOOD.get());
        if (preferredSlot >= 0) {
            // method_5447 overwrites the slot, so callers pass only slots they have just emptied.
            player.method_31548().method_5447(preferredSlot, vial);
        } else if (!player.method_31548().method_7394(vial)) {
            // When method_7394 returns false, the vial is dropped into the world through
            // method_7328.
            player.method_7328(vial, false);
        }
    }
}
