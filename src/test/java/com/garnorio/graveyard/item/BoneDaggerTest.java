/*
 * Each test starts from an emptied inventory with a bone dagger in the main hand. It kills mobs
 * with one player attack each and then reads the vial of blood the kill fills.
 * VialOfBlood.getBlood and setBlood give the fill level, and level returns the second tooltip
 * line, whose key names that level.
 */
package com.garnorio.graveyard.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGItems;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3730;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The bone dagger's kills fill vials of blood; its mining speeds. */
class BoneDaggerTest extends StartedGame {
    @BeforeEach
    void emptyHanded() {
        // Slots 0 to 40 cover the whole inventory, off hand included, so no bottle or vial from an
        // earlier test is left behind.
        for (int slot = 0; slot < 41; slot++) player.method_31548().method_5447(slot, class_1799.field_8037);
        player.method_6122(class_1268.field_5808, new class_1799(TGItems.BONE_DAGGER.get()));
    }

    private static void kill(class_1299<? extends class_1309> type) {
        // Each victim appears at (50, 64, 50), and method_6033(1) lets one method_7324 hit finish
        // it; method_29504 confirms the kill.
        class_1309 victim = type.spawn(server.method_30002(), new class_2338(50, 64, 50), class_3730.field_16462);
        victim.method_6033(1);
        player.method_7324(victim);
        assertTrue(victim.method_29504());
        victim.method_31472();
    }

    private static String level(class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).get(1).getString();
    }

    private static class_1799 slot(int slot) {
        return player.method_31548().method_5438(slot);
    }

    @Test
    void villagerKillsMakeThenFillAVialUntilFull() {
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8469));
        // Killing an acolyte leaves the off-hand bottle as it was; only the field_6077 kills fill
        // a vial.
        kill(TGEntities.ACOLYTE.get());
        assertTrue(player.method_6079().method_31574(class_1802.field_8469));
        kill(class_1299.field_6077);
        class_1799 vial = player.method_6079();
        assertTrue(vial.method_31574(TGItems.VIAL_OF_BLOOD.get()));
        assertEquals(0.1F, VialOfBlood.getBlood(vial));
        assertEquals("item.graveyard.vial_of_blood.level[1]", level(vial));
        kill(class_1299.field_6077);
        assertEquals(0.2F, VialOfBlood.getBlood(vial));
        // Each kill adds 0.1F. Nine kills in all still leave the float sum of eight steps,
        // 0.8000001F, labelled level_full, so a full vial takes no more.
        for (int kill = 0; kill < 7; kill++) kill(class_1299.field_6077);
        assertEquals(0.8000001F, VialOfBlood.getBlood(vial));
        assertEquals("item.graveyard.vial_of_blood.level_full", level(vial));
    }

    @Test
    void theOffHandComesFirstThenAHotbarVialThenAHotbarBottle() {
        player.method_31548().method_5447(3, new class_1799(class_1802.field_8469, 2));
        player.method_31548().method_5447(5, new class_1799(TGItems.VIAL_OF_BLOOD.get()));
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8469, 2));
        // The off hand comes first: one of its two bottles becomes a vial at 0.1F in slot 1, and
        // the vial in slot 5 stays empty. With the off hand cleared, the next kill fills slot 1
        // again.
        kill(class_1299.field_6077);
        assertEquals(1, player.method_6079().method_7947());
        assertEquals(0.1F, VialOfBlood.getBlood(slot(1)));
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        kill(class_1299.field_6077);
        assertEquals(0.2F, VialOfBlood.getBlood(slot(1)));
        VialOfBlood.setBlood(slot(1), 0.85F);
        VialOfBlood.setBlood(slot(5), 0.85F);
        // Both hotbar vials at 0.85F count as full, so the kill uses a bottle from slot 3 and puts
        // the new vial in slot 2.
        kill(class_1299.field_6077);
        assertEquals(1, slot(3).method_7947());
        assertTrue(slot(2).method_31574(TGItems.VIAL_OF_BLOOD.get()));
        assertEquals("item.graveyard.vial_of_blood.level_full", level(slot(5)));
        VialOfBlood.setBlood(slot(5), 0.95F);
        assertEquals("item.graveyard.vial_of_blood.level[1]", level(slot(5)));
    }

    @Test
    void theDaggerBreaksCobwebAndGlassFast() {
        // The first three blocks give the speed 30; the last two give 1.5 and 1.
        assertEquals(List.of(30F, 30F, 30F, 1.5F, 1F), Stream.of(class_2246.field_10343, class_2246.field_10033, class_2246.field_10285,
                class_2246.field_10147, class_2246.field_10445).map(block -> player.method_6047().method_7924(block.method_9564())).toList());
    }
}
