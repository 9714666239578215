/*
 * Tests ravens, crows and magpies in the game shared through StartedGame, and the loading of old
 * saved mob data. Small helpers lay a 61 by 61 floor for each spawn, tick the server while
 * collecting every flight state a bird passes through, and build tag data for the loading test.
 * Tests use separate areas of the world. Tests that move the player or change the shared config
 * put them back, because that state carries into later tests.
 */
package com.garnorio.graveyard.entities;

import static com.garnorio.graveyard.entities.CorvidEntity.FlightState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.util.CrowAnchors;
import com.garnorio.graveyard.util.LegacyItemStacks;
import com.garnorio.graveyard.util.Scarecrows;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Ravens, crows and magpies in the started game, and old mob data. */
class CorvidTest extends StartedGame {
    static final class_3730 CMD = class_3730.field_16462;

    static boolean met(String criterion) {
        return done().contains(criterion);
    }

    static class_2338 p(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    static class_3218 w() {
        return server.method_30002();
    }

    /**
     * The state is read after each tick, so the set holds states at the end of ticks, not the
     * state before the first one.
     */
    static Set<CorvidEntity.FlightState> tick(CorvidEntity bird, int ticks) {
        Set<CorvidEntity.FlightState> seen = EnumSet.noneOf(CorvidEntity.FlightState.class);
        for (int t = 0; t < ticks; t++, seen.add(bird.getFlightState())) server.tick();
        return seen;
    }

    static void set(int x, int y, int z, class_2248 block) {
        w().method_8501(p(x, y, z), block.method_9564());
    }

    /**
     * Lays a 61 by 61 floor at y 63 around x and z and spawns the bird on it at y 64.
     */
    static <T extends CorvidEntity> T spawn(class_1299<T> type, int x, int z, class_3730 reason) {
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++) set(x + dx, 63, z + dz, class_2246.field_10219);
        return type.spawn(w(), p(x, 64, z), reason);
    }

    /**
     * Crows stand 2 blocks apart toward negative x from the first one, and 40 ticks pass before
     * the caller checks how they grouped.
     */
    static List<CrowEntity> crows(int count, int x, int z) {
        List<CrowEntity> crows = IntStream.range(0, count).mapToObj(i -> spawn(TGEntities.CROW.get(), x - 2 * i, z, CMD)).toList();
        tick(crows.get(0), 40);
        return crows;
    }

    @Test
    void aRavenFliesGlidesLandsAndFallsWhenDead() {
        CorvidEntity raven = spawn(TGEntities.RAVEN.get(), 0, 0, CMD);
        // In its first 20 ticks the raven only idles. A target 8 blocks up makes it fly above y
        // 70, and a far target at ground level makes it glide and land on the floor at y 64.
        assertEquals(Set.of(IDLE), tick(raven, 20));
        raven.method_5942().method_6337(8, 72, 0, 1);
        assertTrue(tick(raven, 50).contains(FLY) && raven.method_23318() > 70);
        raven.method_5942().method_6337(20, 64, 0, 1);
        assertTrue(tick(raven, 100).containsAll(Set.of(GLIDE, LAND)) && raven.method_24828() && raven.method_23318() == 64);

        // A raven killed at y 75 is still present 37 ticks later. It is gone after 60 more, having
        // come down to y 64, and the sound the test looks for has played.
        CorvidEntity dead = TGEntities.RAVEN.get().spawn(w(), p(0, 75, 5), CMD);
        dead.method_5643(class_1282.of("generic", null), 100);
        tick(dead, 37);
        assertFalse(dead.method_31481());
        tick(dead, 60);
        assertTrue(dead.method_31481() && dead.method_23318() == 64 && w().sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15018));
    }

    @Test
    void spawnRulesNaturalSpawnsAndGravestones() {
        class_1299<CorvidEntity> raven = TGEntities.RAVEN.get();
        spawn(raven, 60, 0, CMD).method_31472();
        // Checks the raven's natural spawn rule at a block. The spot on the floor passes and the
        // same spot 20 higher fails, and a block set 5 above the floor spot makes it fail.
        Predicate<class_2338> rule = at -> class_1317.method_20638(raven, w(), class_3730.field_16459, at, w().field_9229);
        assertTrue(rule.test(p(62, 64, 2)) && !rule.test(p(62, 84, 2)));
        set(62, 69, 2, class_2246.field_10445);
        assertFalse(rule.test(p(62, 64, 2)));

        // Each spawn entry is written as name, weight, min group and max group; for example
        // raven8-2-4 is weight 8 in groups of 2 to 4. Every registered spawn must have positive
        // weight.
        assertEquals(List.of("raven8-2-4", "crow10-4-9", "magpie8-2-3"), BiomeModifications.SPAWNS.stream().filter(s -> s.group() == class_1311.field_6294)
                .map(s -> class_7923.field_41177.method_10221(s.type()).method_12832() + s.weight() + "-" + s.minGroupSize() + "-" + s.maxGroupSize()).toList());
        assertTrue(BiomeModifications.SPAWNS.stream().allMatch(s -> s.weight() > 0));
        // A naturally spawned bird's home is its spawn block, and that home must survive saving
        // and loading.
        CorvidEntity natural = (CorvidEntity) w().spawnNaturally(class_1311.field_6294, 56, -8).get(0);
        class_2487 nbt = new class_2487();
        natural.method_5786(nbt);
        assertEquals(natural.method_24515(), ((CorvidEntity) class_1299.method_5892(nbt, w()).orElseThrow()).getHome());

        // A raven above a gravestone, with the player about 4.5 blocks off, must earn
        // raven_on_gravestone within 40 ticks; the player is then moved back to the origin.
        w().method_8501(p(70, 64, 10), TGBlocks.GRAVESTONE.get().method_9564());
        raven.spawn(w(), p(70, 65, 10), CMD);
        player.method_5814(70.5, 65, 14.5);
        tick(natural, 40);
        assertTrue(met("raven_on_gravestone"));
        player.method_5814(0, 0, 0);
    }

    @Test
    void aMagpieHopsWalksAndTakesOneTreasure() {
        MagpieEntity magpie = spawn(TGEntities.MAGPIE.get(), -60, 0, CMD);
        // With walking and hopping both set, the next tick shows HOP alone.
        magpie.setWalking(true);
        magpie.setHopping(true);
        assertEquals(Set.of(HOP), tick(magpie, 1));
        magpie.setWalking(false);
        magpie.setHopping(false);
        // With both cleared, the magpie still passes through HOP and WALK within 1500 ticks, so it
        // starts them itself.
        assertTrue(tick(magpie, 1500).containsAll(Set.of(HOP, WALK)));
        magpie.setHopping(false);
        class_1542 gold = new class_1542(w(), magpie.method_23317() + 5, 64, magpie.method_23321(), new class_1799(class_1802.field_8397, 3));
        w().method_8649(gold);
        // With theft chance 0 the nugget stack 5 blocks away stays untouched for 300 ticks. At 0.1
        // the magpie takes exactly one of the 3, leaving 2, and is then saved with
        // PersistenceRequired set.
        Graveyard.getConfig().numberEntries.put("corvidTheftChance", 0.0);
        tick(magpie, 300);
        assertTrue(magpie.method_6047().method_7960());
        Graveyard.getConfig().numberEntries.put("corvidTheftChance", 0.1);
        tick(magpie, 300);
        assertEquals("1 minecraft:gold_nugget", magpie.method_6047().toString());
        assertEquals(2, gold.method_6983().method_7947());
        class_2487 nbt = new class_2487();
        magpie.method_5786(nbt);
        assertTrue(nbt.method_10577("PersistenceRequired"));
        // Killed by the player, it no longer holds the nugget and magpie_loot is granted.
        magpie.method_5643(class_1282.of("player", player), 1);
        assertTrue(magpie.method_6047().method_7960() && met("magpie_loot"));

        // The config object outlives this test, so the switch returns to true in finally even when
        // the assertion fails.
        Graveyard.getConfig().booleanEntries.put("corvidsStealItems", false);
        try {
            tick(magpie, 100);
            assertTrue(magpie.method_6047().method_7960());
        } finally {
            Graveyard.getConfig().booleanEntries.put("corvidsStealItems", true);
        }
    }

    @Test
    void crowsFlockByTwelveAndAlarmInTurn() {
        // Thirteen crows give a flock of twelve led by crows.get(1) and one sentinel in a flock of
        // its own.
        List<CrowEntity> crows = crows(13, 0, 120);
        CrowEntity head = crows.get(1);
        assertTrue(crows.subList(0, 12).stream().allMatch(crow -> crow.getFlockHead() == head && crow.getFlockSize() == 12));
        assertTrue(crows.get(12).isSentinel() && crows.get(12).getFlockSize() == 1);
        // With the player 5.5 blocks from the head, alarmedAt keeps the first tick, 1 to 40, at
        // which each of the first six crows is alarmed. Crows 1 to 5 must become alarmed at
        // strictly later ticks, one after another.
        player.method_5814(head.method_23317() + 5.5, 64, 120.5);
        int[] alarmedAt = new int[6];
        for (int t = 1; t <= 40; t++, server.tick()) for (int i = 0; i < 6; i++) if (alarmedAt[i] == 0 && crows.get(i).isAlarmed()) alarmedAt[i] = t;
        for (int i = 2; i < 6; i++) assertTrue(alarmedAt[i] > alarmedAt[i - 1] && alarmedAt[i - 1] > 0);
        assertTrue(met("scare_crows"));
        player.method_5814(0, 0, 0);
    }

    @Test
    void scarecrowsAlarmSentinels() {
        // The armor stand 6 blocks from the head counts as a scarecrow only once it wears an item
        // in its head slot. It then alarms the head crow and grants scarecrow, with the player 10
        // blocks off.
        CrowEntity head = crows(2, 120, 0).get(1);
        class_1531 stand = new class_1531(w(), head.method_23317() + 6, 64, 0);
        w().method_8649(stand);
        player.method_5814(head.method_23317() + 10, 64, 10);
        assertFalse(Scarecrows.isNear(w(), head.method_24515(), 8));
        stand.method_5673(class_1304.field_6169, new class_1799(class_1802.field_17519));
        tick(head, 40);
        assertTrue(head.isAlarmed() && met("scarecrow"));
        player.method_5814(0, 0, 0);
        set(120, 64, 40, class_2246.field_10359);
        set(120, 65, 40, class_2246.field_10147);
        // The two stacked blocks set at x 120 are no scarecrow near (124, 64, 40). The third block
        // set beside the lower one at x 119 makes one.
        assertFalse(Scarecrows.isNear(w(), p(124, 64, 40), 8));
        set(119, 64, 40, class_2246.field_10620);
        assertTrue(Scarecrows.isNear(w(), p(124, 64, 40), 8));
    }

    @Test
    void theFlockCirclesAFieldThenADeathSite() {
        List<CrowEntity> crows = crows(3, -80, -100);
        CrowEntity head = crows.get(1);
        // A 13 by 13 patch of these blocks 20 blocks east lets the head start circling within 3000
        // ticks with a FIELD anchor. A death at (-90, 64, -100) then moves the anchor there, and
        // all three crows must end within 20 blocks of it horizontally.
        for (int dx = -6; dx <= 6; dx++) for (int dz = -6; dz <= 6; dz++) set(-60 + dx, 63, -100 + dz, class_2246.field_10362);
        for (int t = 0; !head.isCircling() && t < 3000; t++) server.tick();
        assertEquals(CrowAnchors.Kind.FIELD, head.getAnchor().kind());
        tick(head, 200);
        new class_1531(w(), -90, 64, -100).method_5643(class_1282.of("generic", null), 100);
        tick(head, 300);
        assertEquals(p(-90, 64, -100), head.getAnchor().pos());
        assertTrue(crows.stream().allMatch(crow -> Math.hypot(crow.method_23317() + 90, crow.method_23321() + 100) < 20));
    }

    @Test
    void anchorsAreDeathThenFieldThenLandmark() {
        class_2338 origin = p(100, 64, 100);
        set(104, 64, 100, TGBlocks.GRAVESTONE.get());
        // One gravestone 4 blocks away gives no anchor. A second gravestone 6 away gives a
        // LANDMARK one block above the nearer one. Eight blocks spaced 2 apart give a FIELD anchor
        // above the first, and a recorded death outranks both.
        assertNull(CrowAnchors.find(w(), origin));
        set(94, 64, 100, TGBlocks.GRAVESTONE.get());
        assertEquals(new CrowAnchors.Anchor(p(104, 65, 100), CrowAnchors.Kind.LANDMARK), CrowAnchors.find(w(), origin));
        for (int i = 0; i < 8; i++) set(110 + 2 * i, 63, 110, class_2246.field_10362);
        assertEquals(new CrowAnchors.Anchor(p(110, 64, 110), CrowAnchors.Kind.FIELD), CrowAnchors.find(w(), origin));
        CrowAnchors.recordDeath(w(), p(130, 64, 130));
        assertEquals(CrowAnchors.Kind.DEATH, CrowAnchors.find(w(), origin).kind());
    }

    /**
     * Takes key and value pairs. A tag, String or Integer value is stored as that type and
     * anything else is cast to Double, so an odd count or another type throws.
     */
    static class_2487 nbt(Object... entries) {
        class_2487 nbt = new class_2487();
        for (int i = 0; i < entries.length; i += 2) {
            String key = (String) entries[i];
            if (entries[i + 1] instanceof class_2520 tag) nbt.method_10566(key, tag);
            else if (entries[i + 1] instanceof String s) nbt.method_10582(key, s);
            else if (entries[i + 1] instanceof Integer n) nbt.method_10569(key, n);
            else nbt.method_10549(key, (Double) entries[i + 1]);
        }
        return nbt;
    }

    static class_2499 list(class_2520... tags) {
        class_2499 list = new class_2499();
        list.addAll(List.of(tags));
        return list;
    }

    static class_2487 modifier(int id, String name, double amount, int operation) {
        // Id 0 gives one fixed UUID, and any other id gives the ints 0, -1, 0 and id. The expected
        // text below shows this for id 9 as 00000000-ffff-ffff-0000-000000000009.
        int[] uuid = id == 0 ? new int[] {0x5D6F0BA2, 0x118646AC, 0xB896C61C, 0x5CEE99CC} : new int[] {0, -1, 0, id};
        return nbt("UUID", new class_2495(uuid), "Name", name, "Amount", amount, "Operation", operation);
    }

    @Test
    void oldCrowDataLoadsConverted() {
        // Four old modifiers: an unnamed amount 4, two "Random spawn bonus" amounts of 0.1
        // (operation 1) and 0.05 (operation 0), and one with operation 7.
        class_2499 modifiers = list(modifier(0, "", 4, 0), modifier(1, "Random spawn bonus", 0.1, 1), modifier(2, "Random spawn bonus", 0.05, 0), modifier(9, "?", 2, 7));
        CrowEntity crow = (CrowEntity) class_1299.method_5892(nbt("id", "graveyard:crow", "Health", 13.0,
                "HandItems", list(nbt("id", "minecraft:gold_nugget", "Count", 3, "tag", nbt("Shine", 7)), new class_2487()), "Leash", nbt("X", 1, "Y", 64, "Z", -3),
                "Attributes", list(nbt("Name", "minecraft:generic.max_health", "Base", 10.0, "Modifiers", modifiers)),
                "ActiveEffects", list(nbt("Id", 1, "Amplifier", 1, "Duration", 200), nbt("Id", 99))), w()).orElseThrow();
        // The nugget keeps count 3 and its old Shine 7 value. The leash data gives a non-null
        // result, health 13 loads as saved, and of the two effects only Id 1 remains.
        assertEquals("3 minecraft:gold_nugget", crow.method_6047().toString());
        assertEquals(7, crow.method_6047().method_57824(class_9334.field_49628).method_57463().method_10550("Shine"));
        assertNotNull(crow.method_60955());
        // The expected max health is 16.1 = (10 + 4) × 1.15. The unnamed 4 adds to base 10, the
        // two spawn-bonus amounts together act as one 15% multiplier, and the operation-7 modifier
        // adds nothing.
        assertEquals((10 + 4) * 1.15, crow.method_6063(), 1e-4);
        assertTrue(crow.method_6032() == 13 && crow.method_6026().size() == 1);
        // Saving the loaded crow, loading that and saving again must give equal data, so converted
        // data is stable.
        class_2487 saved = new class_2487(), again = new class_2487();
        crow.method_5786(saved);
        class_1299.method_5892(saved, w()).orElseThrow().method_5786(again);
        assertEquals(saved, again);
        // The same hand-item and effect conversion must also work for the other listed mobs.
        for (String mob : List.of("acolyte", "ghouling", "lich", "skeleton_creeper")) {
            class_1308 old = (class_1308) class_1299.method_5892(nbt("id", "graveyard:" + mob, "HandItems", list(nbt("id", "minecraft:gold_nugget", "Count", 1), new class_2487()),
                    "ActiveEffects", list(nbt("Id", 1, "Duration", 200))), w()).orElseThrow();
            assertTrue(old.method_6047().method_31574(class_1802.field_8397) && old.method_6026().size() == 1, mob);
        }
        // An empty tag, air and a count of 0 all parse to an empty stack.
        for (class_2487 stack : List.of(new class_2487(), nbt("id", "minecraft:air", "Count", 1), nbt("id", "minecraft:gold_nugget", "Count", 0)))
            assertTrue(LegacyItemStacks.parse(crow.method_56673(), stack).method_7960());

        // horse.jump_strength becomes generic.jump_strength. The text shows 0.1 + 0.05 summed to
        // 0.15000000000000002, and the operation-7 modifier kept as invalid with the id that
        // modifier(9, ...) built.
        class_2487 jump = LegacyEntityData.convertAttributes(list(nbt("Name", "horse.jump_strength", "Modifiers", modifiers))).method_10602(0);
        assertTrue(jump.toString().matches(".*generic.jump_strength.*health_boost.*0.15000000000000002d.*random_spawn_bonus.*invalid\",id:\"minecraft:00000000-ffff-ffff-0000-000000000009.*"));
        // Id 33 with a hidden Id 1 becomes darkness over speed, and the Other key and the
        // innermost hidden Id 34 are dropped. Id 0 converts to null.
        class_2487 effect = LegacyEntityData.convertEffect(nbt("Id", 33, "Other", 5, "HiddenEffect", nbt("Id", 1, "HiddenEffect", nbt("Id", 34))));
        assertEquals("{id:\"minecraft:darkness\",hidden_effect:{id:\"minecraft:speed\"}}", effect.toString());
        assertNull(LegacyEntityData.convertEffect(nbt("Id", 0)));
    }
}
