/*
 * Drives tormented villagers in the shared server overworld, which is held at time 18000 over a
 * ground layer. Each test then follows their Mood, removal, particles, sounds and the player's
 * advancements tick by tick. Bells are placed and rung through the player's block-use call on
 * player.field_13974. Because the world and player are shared, the first test removes leftover
 * villagers before it counts anything.
 */
package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.entities.TormentedVillagerEntity.Mood;
import com.garnorio.graveyard.init.TGEntities;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1303;
import net.minecraft.class_167;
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

/** The tormented villager at night, at dawn and when a bell rings. */
class TormentedVillagerTest extends StartedGame {
    private static class_3218 world;

    @BeforeAll
    static void night() {
        world = server.method_30002();
        // Fills an 80 by 80 layer at y 63: both i % 80 - 40 and i / 80 - 40 run from -40 to 39,
        // e.g. i = 6399 gives (39, 63, 39). Villagers are spawned at y 64, on top of it.
        for (int i = 0; i < 6400; i++) world.method_8501(new class_2338(i % 80 - 40, 63, i / 80 - 40), class_2246.field_10445.method_9564());
        world.method_29959(18000);
    }

    private static TormentedVillagerEntity spawn(int x, int z) {
        return TGEntities.TORMENTED_VILLAGER.get().spawn(world, new class_2338(x, 64, z), class_3730.field_16459);
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /**
     * Places block field_16332 and has the player use it with an empty main hand. The second test
     * shows that the bell only reaches villagers on a scan that falls due.
     */
    private static void ring(int x, int z) {
        class_2338 bell = new class_2338(x, 64, z);
        world.method_8501(bell, class_2246.field_16332.method_9564());
        player.field_13974.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(x, 64, z), class_2350.field_11043, bell, false));
    }

    @Test
    void aBellRedeemsItAfterItsSpawningMoodAndDawnFadesOthers() {
        world.method_8390(TormentedVillagerEntity.class, player.method_5829().method_1014(99), v -> true).forEach(v -> v.method_31472());
        player.method_14236().field_41735.clear();
        player.method_5814(10, 64, 0);
        TormentedVillagerEntity redeemed = spawn(3, 0), fading = spawn(15, 0);
        // Spawning holds for 159 ticks. On the 160th, a ring from (-38, 5), about 41.3 blocks
        // away, turns the villager at (3, 0) to REDEEMING.
        ticks(159);
        assertEquals(Mood.SPAWNING, redeemed.getMood());
        ticks(1);
        ring(-38, 5);
        assertEquals(Mood.REDEEMING, redeemed.getMood());
        int particles = world.particles.size();
        // A single tick at 24000 removes the villager that was not rung for, with 20 field_23114
        // particles and a soul_escape sound. The redeeming one stays.
        world.method_29959(24000);
        ticks(1);
        world.method_29959(18000);
        assertTrue(fading.method_31481() && world.particles.get(particles).type() == class_2398.field_23114);
        assertEquals(20, world.particles.size() - particles);
        assertEquals("minecraft:particle.soul_escape", world.sounds.get(world.sounds.size() - 1).sound().toString());
        // Redemption ends 156 ticks after the ring, counting the 24000 tick: after 1 + 154 ticks
        // it is still there, and the next tick removes it and leaves an orb whose method_5919 is
        // 5.
        ticks(154);
        assertFalse(redeemed.method_31481());
        ticks(1);
        assertTrue(redeemed.method_31481());
        assertEquals(5, world.method_8390(class_1303.class, redeemed.method_5829().method_1014(1), orb -> true).get(0).method_5919());
        assertEquals(Set.of("tormented_villager_dawn", "redeem_tormented_villager"), done());

        // One step of ten a redemption: nine are not enough, the eleventh grants nothing more.
        class_167 ten = player.method_14236().method_12882(server.method_3851().method_12896(Graveyard.id("redeem_ten_tormented_villagers")));
        // Round 0 spawns 8 villagers and round 1 spawns 2, and each round waits the same 156
        // ticks. The progress reads 1 + 8 = 9, then caps at 10 although two more were spawned.
        // Only round 1 completes it.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 8 - 6 * round; i++) spawn(i, 3);
            ring(-38, 5);
            ticks(156);
            assertEquals(round == 0 ? 9 : 10, StreamSupport.stream(ten.method_734().spliterator(), false).count());
            assertEquals(round == 1, ten.method_740());
        }
    }

    @Test
    void theBellScansOncePer20TicksWithin48AndOnlyBypassingDamageHurts() {
        ring(30, -30);
        TormentedVillagerEntity near = spawn(35, 0), far = spawn(30, 20);
        // The first ring starts the 20-tick wait, so a ring 19 ticks later changes nothing. A ring
        // 20 ticks later reaches near at (35, 0), about 30.4 blocks away, but not far at (30, 20),
        // 50 blocks away and beyond 48.
        ticks(19);
        ring(30, -30);
        assertEquals(Mood.SPAWNING, near.getMood());
        ticks(1);
        ring(30, -30);
        assertEquals(Mood.REDEEMING, near.getMood());
        assertEquals(Mood.SPAWNING, far.getMood());
        // A villager still spawning ignores a player_attack source but takes generic_kill.
        assertFalse(far.method_5643(class_1282.of("player_attack", player), 5));
        assertTrue(far.method_5643(class_1282.of("generic_kill", null), 5));
    }

    @Test
    void anOldLightBlockIsCleanedUp() {
        class_2338 light = new class_2338(20, 66, 20);
        world.method_8501(light, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 5));
        var villager = spawn(20, 20);
        var nbt = villager.method_5647(new class_2487());
        // The light block's packed position is written under LightPos and loaded back, so the
        // villager's data points at the level-5 light. Within 20 ticks that block reports
        // method_26215.
        nbt.method_10544("LightPos", light.method_10063());
        villager.method_5651(nbt);
        ticks(20);
        assertTrue(world.method_8320(light).method_26215());
    }

    @Test
    void moodsLastTheirTimeAtTheirOdds() {
        Map<TormentedVillagerEntity, Mood> last = new HashMap<>();
        Map<Object, Integer> since = new HashMap<>();
        // Thirty villagers are placed along z = -20 from x = -35 to 23, two blocks apart.
        for (int i = 0; i < 30; i++) last.put(spawn(-35 + i * 2, -20), Mood.SPAWNING);
        Map<Mood, Set<Integer>> durations = new HashMap<>();
        Map<Mood, Integer> starts = new HashMap<>();
        for (int tick = 0; tick < 2500; tick++) {
            server.tick();
            for (var v : last.keySet()) {
                // A mood entered from WANDERING counts toward starts. Leaving any other mood
                // except SPAWNING records its length since the last change, and the first change
                // out of SPAWNING always sets since.
                Mood was = last.put(v, v.getMood());
                if (was == v.getMood()) continue;
                if (was == Mood.WANDERING) starts.merge(v.getMood(), 1, Integer::sum);
                else if (was != Mood.SPAWNING) durations.computeIfAbsent(was, m -> new TreeSet<>()).add(tick - since.get(v));
                since.put(v, tick);
            }
        }
        // Each mood lasts a fixed time: CRYING 80, 160 or 240 ticks, GLITCHING 54, RAGING 110 and
        // BREAKING_DOWN 166.
        assertEquals(Map.of(Mood.CRYING, Set.of(80, 160, 240), Mood.GLITCHING, Set.of(54), Mood.RAGING, Set.of(110), Mood.BREAKING_DOWN, Set.of(166)), durations);
        double total = starts.values().stream().mapToInt(n -> n).sum();
        double crying = starts.get(Mood.CRYING) / total, glitch = starts.get(Mood.GLITCHING) / total, other = 1 - crying - glitch;
        // Moods entered from WANDERING are random, so only loose bounds hold: crying takes between
        // 0.4 and 0.8 of them, while glitching and the rest each take between 0.04 and 0.40.
        assertTrue(crying > 0.4 && crying < 0.8 && Math.min(glitch, other) > 0.04 && Math.max(glitch, other) < 0.40, starts.toString());
    }
}
