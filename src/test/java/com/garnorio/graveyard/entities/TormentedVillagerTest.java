package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.entities.TormentedVillagerEntity.Mood;
import com.garnorio.graveyard.init.TGEntities;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_6089;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J27: the tormented villager at night, at dawn and when a bell rings. */
class TormentedVillagerTest extends StartedGame {
    private static class_3218 world;

    @BeforeAll
    static void night() {
        world = server.method_30002();
        for (int i = 0; i < 80 * 80; i++) world.method_8501(new class_2338(i % 80 - 40, 63, i / 80 - 40), class_2246.field_10445.method_9564());
        player.method_5814(0, 64, 0);
        world.method_29959(18000);
    }

    private static TormentedVillagerEntity spawn(int x, int z) {
        return TGEntities.TORMENTED_VILLAGER.get().spawn(world, new class_2338(x, 64, z), class_3730.field_16459);
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    private static void ring(int x, int z) {
        class_2338 bell = new class_2338(x, 64, z);
        world.method_8501(bell, class_2246.field_16332.method_9564());
        player.field_13974.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(x, 64, z), class_2350.field_11043, bell, false));
    }

    private static long count(String criterion) {
        return player.criteria.stream().filter(Graveyard.id(criterion)::equals).count();
    }

    @Test
    void aBellRedeemsAVillagerAfterItsSpawningMood() {
        TormentedVillagerEntity villager = spawn(3, 0);
        assertEquals("graveyard:entity.tormented_villager.spawn", world.sounds.get(world.sounds.size() - 1).sound().toString());
        ticks(159);
        assertEquals(Mood.SPAWNING, villager.getMood());
        ticks(1);
        long redeemed = count("redeem_tormented_villager"), steps = count("redeem_ten_tormented_villagers");
        ring(-20, 5);
        assertEquals(Mood.REDEEMING, villager.getMood());
        ticks(155);
        assertFalse(villager.method_31481());
        ticks(1);
        assertTrue(villager.method_31481());
        assertEquals(5, world.method_8390(class_1303.class, villager.method_5829().method_1014(1), orb -> true).stream().mapToInt(class_1303::method_5919).sum());
        assertEquals(redeemed + 1, count("redeem_tormented_villager"));
        assertEquals(steps + 1, count("redeem_ten_tormented_villagers"));
    }

    @Test
    void atDawnItFadesUnlessBeingRedeemed() {
        world.method_8390(TormentedVillagerEntity.class, player.method_5829().method_1014(100), v -> true).forEach(v -> v.method_31472());
        TormentedVillagerEntity fading = spawn(25, 0), redeemed = spawn(-30, 0);
        ticks(160);
        ring(-30, -30);
        int particles = world.particles.size();
        long dawn = count("tormented_villager_dawn");
        player.method_5814(fading.method_23317(), 64, fading.method_23321() + 11);
        world.method_29959(24000);
        ticks(1);
        world.method_29959(18000);
        player.method_5814(0, 64, 0);
        assertTrue(fading.method_31481());
        assertEquals(20, world.particles.stream().skip(particles).filter(p -> p.type() == class_2398.field_23114).count());
        assertEquals("minecraft:particle.soul_escape", world.sounds.get(world.sounds.size() - 1).sound().toString());
        assertEquals(dawn + 1, count("tormented_villager_dawn"));
        assertEquals(Mood.REDEEMING, redeemed.getMood());
    }

    @Test
    void theBellScansOncePer20TicksWithin48BlocksAndOnlyBypassingDamageHurts() {
        ring(30, -30);
        TormentedVillagerEntity near = spawn(35, 0), far = spawn(30, 20);
        ticks(19);
        ring(30, -30);
        assertEquals(Mood.SPAWNING, near.getMood());
        ticks(1);
        ring(30, -30);
        assertEquals(Mood.REDEEMING, near.getMood());
        assertEquals(Mood.SPAWNING, far.getMood());
        assertFalse(far.method_5643(class_1282.of("player_attack", player), 5));
        assertTrue(far.method_5643(class_1282.of("generic_kill", null), 5));
        assertEquals(15, far.method_6032());
    }

    @Test
    void anOldLightBlockOfLevel5IsCleanedUp() {
        for (int x = 20; x <= 21; x++) {
            world.method_8501(new class_2338(x, 66, 20), class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, x - 15));
            TormentedVillagerEntity villager = spawn(x, 20);
            class_2487 nbt = villager.method_5647(new class_2487());
            nbt.method_10544("LightPos", new class_2338(x, 66, 20).method_10063());
            villager.method_5651(nbt);
        }
        ticks(40);
        assertTrue(world.method_8320(new class_2338(20, 66, 20)).method_26215());
        assertEquals(6, world.method_8320(new class_2338(21, 66, 20)).method_11654(class_6089.field_31187));
    }

    @Test
    void moodsLastTheirDurationsAndCryingIsTheCommonest() {
        Map<TormentedVillagerEntity, Integer> started = new HashMap<>();
        for (int i = 0; i < 30; i++) started.put(spawn(-35 + i * 2, -20), 0);
        Map<Mood, Set<Integer>> durations = new EnumMap<>(Mood.class);
        Map<Mood, Integer> starts = new EnumMap<>(Mood.class);
        for (int tick = 0; tick < 2500; tick++) {
            Map<TormentedVillagerEntity, Mood> moods = new HashMap<>();
            started.keySet().forEach(v -> moods.put(v, v.getMood()));
            server.tick();
            for (TormentedVillagerEntity v : moods.keySet()) {
                if (moods.get(v) == Mood.WANDERING && v.getMood() != Mood.WANDERING) {
                    started.put(v, tick);
                    starts.merge(v.getMood(), 1, Integer::sum);
                } else if (moods.get(v) != v.getMood() && moods.get(v) != Mood.SPAWNING) {
                    durations.computeIfAbsent(moods.get(v), m -> new TreeSet<>()).add(tick - started.get(v));
                }
            }
        }
        assertEquals(Map.of(Mood.CRYING, Set.of(80, 160, 240), Mood.GLITCHING, Set.of(54), Mood.RAGING, Set.of(110), Mood.BREAKING_DOWN, Set.of(166)), durations);
        int total = starts.values().stream().mapToInt(Integer::intValue).sum(), glitch = starts.get(Mood.GLITCHING);
        int rageOrBreakdown = starts.get(Mood.RAGING) + starts.get(Mood.BREAKING_DOWN);
        assertTrue(starts.get(Mood.CRYING) > 0.4 * total && starts.get(Mood.CRYING) < 0.8 * total && glitch > 0.08 * total
                && glitch < 0.32 * total && rageOrBreakdown > 0.08 * total && rageOrBreakdown < 0.32 * total, starts.toString());
    }
}
