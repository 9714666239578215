package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.util.LegacyItemStacks;

import java.util.EnumSet;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** J23, J25, J34, J35: ravens, crows and magpies in the started game, and old mob data. */
class CorvidTest extends StartedGame {
    static class_3218 world() {
        return server.method_30002();
    }

    static <T extends CorvidEntity> T spawn(class_1299<T> type, int x, int z, class_3730 reason) {
        for (int dx = -24; dx <= 24; dx++) for (int dz = -24; dz <= 24; dz++) world().method_8501(new class_2338(x + dx, 63, z + dz), class_2246.field_10219.method_9564());
        player.method_5808(x, 64, z - 60, 0, 0);
        return type.spawn(world(), new class_2338(x, 64, z), reason);
    }

    static Set<CorvidEntity.FlightState> flyTo(CorvidEntity bird, double x, double y, double z) {
        Set<CorvidEntity.FlightState> seen = EnumSet.noneOf(CorvidEntity.FlightState.class);
        bird.method_5942().method_6337(x, y, z, 1);
        for (int t = 0; t < 300 && !(bird.method_5942().method_6357() && t > 10 && (y > 64 || bird.method_24828())); t++) {
            server.tick();
            seen.add(bird.getFlightState());
        }
        return seen;
    }

    @Test
    void aRavenTakesOffFliesGlidesLandsAndADeadOneFallsThenGoes() {
        CorvidEntity raven = spawn(TGEntities.RAVEN.get(), 0, 0, class_3730.field_16459);
        assertEquals(new class_2338(0, 64, 0), raven.getHome());
        for (int t = 0; t < 20; t++) server.tick();
        assertTrue(raven.method_24828());
        assertEquals(CorvidEntity.FlightState.IDLE, raven.getFlightState());
        assertTrue(flyTo(raven, 8, 72, 0).contains(CorvidEntity.FlightState.FLY));
        Set<CorvidEntity.FlightState> down = flyTo(raven, 20, 64, 0);
        assertTrue(down.containsAll(Set.of(CorvidEntity.FlightState.GLIDE, CorvidEntity.FlightState.LAND)), down.toString());
        assertTrue(raven.method_24828());
        assertEquals(64, raven.method_23318(), 1e-6);

        CorvidEntity dead = TGEntities.RAVEN.get().spawn(world(), new class_2338(0, 75, 5), class_3730.field_16462);
        assertNull(dead.getHome());
        server.tick();
        dead.method_5643(class_1282.of("generic", null), 100);
        int ticks = 0;
        while (!dead.method_31481() && ticks++ < 200) server.tick();
        assertTrue(ticks > 37 && ticks < 100 && dead.method_23318() < 64.01, ticks + " " + dead.method_23318());
        assertTrue(world().sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15018));
    }

    @Test
    void spawnRulesNaturalSpawnsHomeAndTheGravestoneWitness() {
        class_1299<CorvidEntity> raven = TGEntities.RAVEN.get();
        spawn(raven, 60, 0, class_3730.field_16462).method_31472();
        class_2338 pos = new class_2338(62, 64, 2);
        assertTrue(class_1317.method_20638(raven, world(), class_3730.field_16459, pos, world().field_9229));
        assertFalse(class_1317.method_20638(raven, world(), class_3730.field_16459, pos.method_10086(20), world().field_9229));
        world().method_8501(pos.method_10086(5), class_2246.field_10445.method_9564());
        assertFalse(class_1317.method_20638(raven, world(), class_3730.field_16459, pos, world().field_9229));

        assertEquals(Set.of("raven 8 2 4", "crow 10 4 9", "magpie 8 2 3"), Set.copyOf(BiomeModifications.SPAWNS.stream()
                .filter(s -> s.group() == class_1311.field_6294).map(s -> class_7923.field_41177.method_10221(s.type()).method_12832() + " " + s.weight() + " " + s.minGroupSize() + " " + s.maxGroupSize()).toList()));
        assertTrue(BiomeModifications.SPAWNS.stream().noneMatch(s -> s.type() == TGEntities.CORRUPTED_VINDICATOR.get()));
        CorvidEntity natural = (CorvidEntity) world().spawnNaturally(class_1311.field_6294, 56, -8).get(0);
        assertEquals(natural.method_24515(), natural.getHome());
        class_2487 nbt = new class_2487();
        natural.method_5786(nbt);
        assertEquals(natural.getHome(), ((CorvidEntity) class_1299.method_5892(nbt, world()).orElseThrow()).getHome());
        Graveyard.getConfig().booleanEntries.put("structuresOnly", true);
        assertTrue(world().spawnNaturally(class_1311.field_6294, 60, 12).isEmpty());
        Graveyard.getConfig().booleanEntries.put("structuresOnly", false);

        world().method_8501(new class_2338(70, 64, 10), TGBlocks.GRAVESTONE.get().method_9564());
        raven.spawn(world(), new class_2338(70, 65, 10), class_3730.field_16462);
        player.method_5808(70.5, 65, 14.5, 0, 0);
        for (int t = 0; t < 40; t++) server.tick();
        assertTrue(player.criteria.contains(Graveyard.id("raven_on_gravestone")));
    }

    @Test
    void aMagpieTakesOneTreasureKeepsItAndDropsItWhenHurt() {
        MagpieEntity magpie = spawn(TGEntities.MAGPIE.get(), -60, 0, class_3730.field_16462);
        Set<CorvidEntity.FlightState> seen = EnumSet.noneOf(CorvidEntity.FlightState.class);
        for (int t = 0; t < 1500; t++) {
            server.tick();
            seen.add(magpie.getFlightState());
        }
        assertTrue(seen.containsAll(Set.of(CorvidEntity.FlightState.HOP, CorvidEntity.FlightState.WALK)), seen.toString());
        class_1542 gold = new class_1542(world(), magpie.method_23317() + 5, 64, magpie.method_23321(), new class_1799(class_1802.field_8397, 3));
        class_1542 pumpkin = new class_1542(world(), magpie.method_23317() - 2, 64, magpie.method_23321(), new class_1799(class_1802.field_17519));
        world().method_8649(gold);
        world().method_8649(pumpkin);
        for (int t = 0; t < 300; t++) server.tick();
        assertEquals("1 minecraft:gold_nugget", magpie.method_6047().toString());
        assertEquals(2, gold.method_6983().method_7947());
        assertFalse(pumpkin.method_31481());
        class_2487 nbt = new class_2487();
        magpie.method_5786(nbt);
        assertTrue(nbt.method_10577("PersistenceRequired"));
        magpie.method_5643(class_1282.of("player", player), 1);
        assertTrue(magpie.method_6047().method_7960());
        assertTrue(player.criteria.contains(Graveyard.id("magpie_loot")));

        Graveyard.getConfig().booleanEntries.put("corvidsStealItems", false);
        MagpieEntity honest = spawn(TGEntities.MAGPIE.get(), -60, 40, class_3730.field_16462);
        class_1542 bait = new class_1542(world(), -60, 64, 40, new class_1799(class_1802.field_8397));
        world().method_8649(bait);
        for (int t = 0; t < 100; t++) server.tick();
        assertTrue(honest.method_6047().method_7960() && !bait.method_31481());
        Graveyard.getConfig().booleanEntries.put("corvidsStealItems", true);
    }

    @Test
    void theFlightStateFollowsHopThenWalkThenFlight() {
        MagpieEntity magpie = spawn(TGEntities.MAGPIE.get(), -60, -60, class_3730.field_16462);
        for (int t = 0; t < 10; t++) server.tick();
        magpie.method_5962().method_6239(magpie.method_23317() + 5, 64, magpie.method_23321(), 1);
        magpie.setWalking(true);
        magpie.setHopping(true);
        server.tick();
        assertEquals(CorvidEntity.FlightState.HOP, magpie.getFlightState());
        magpie.setHopping(false);
        server.tick();
        assertEquals(CorvidEntity.FlightState.WALK, magpie.getFlightState());
    }

    static class_2487 compound(Object... entries) {
        class_2487 nbt = new class_2487();
        for (int i = 0; i < entries.length; i += 2) {
            Object v = entries[i + 1];
            class_2520 tag = v instanceof class_2520 t ? t : v instanceof int[] a ? new class_2495(a) : null;
            if (tag != null) nbt.method_10566((String) entries[i], tag);
            else if (v instanceof String str) nbt.method_10582((String) entries[i], str);
            else if (v instanceof Byte b) nbt.method_10567((String) entries[i], b);
            else if (v instanceof Integer n) nbt.method_10569((String) entries[i], n);
            else if (v instanceof Float f) nbt.method_10548((String) entries[i], f);
            else nbt.method_10549((String) entries[i], (Double) v);
        }
        return nbt;
    }

    static class_2499 list(class_2520... tags) {
        class_2499 list = new class_2499();
        list.addAll(java.util.List.of(tags));
        return list;
    }

    static class_2487 modifier(int[] uuid, String name, double amount, int operation) {
        return compound("UUID", uuid, "Name", name, "Amount", amount, "Operation", operation);
    }

    @Test
    void anOldCrowGetsItsEquipmentLeashAttributesEffectsAndHealth() {
        class_2487 old = compound("id", "graveyard:crow", "Health", 13f,
                "HandItems", list(compound("id", "minecraft:gold_nugget", "Count", (byte) 3, "tag", compound("Shine", 7)), new class_2487()),
                "Leash", compound("X", 1, "Y", 64, "Z", -3),
                "Attributes", list(compound("Name", "minecraft:generic.max_health", "Base", 10.0, "Modifiers", list(
                        modifier(new int[] {0x5D6F0BA2, 0x118646AC, 0xB896C61C, 0x5CEE99CC}, "", 4, 0),
                        modifier(new int[] {1, 2, 3, 4}, "Random spawn bonus", 0.1, 1), modifier(new int[] {5, 6, 7, 8}, "Random spawn bonus", 0.05, 1)))),
                "ActiveEffects", list(compound("Id", (byte) 1, "Amplifier", (byte) 1, "Duration", 200), compound("Id", (byte) 99, "Duration", 200)));
        CrowEntity crow = (CrowEntity) class_1299.method_5892(old, world()).orElseThrow();
        assertEquals("3 minecraft:gold_nugget", crow.method_6047().toString());
        assertEquals(7, crow.method_6047().method_57824(class_9334.field_49628).method_57463().method_10550("Shine"));
        assertNotNull(crow.method_60955());
        assertEquals(10 + 4 + 14 * 0.15, crow.method_6063(), 1e-4);
        assertEquals(13, crow.method_6032());
        assertEquals(1, crow.method_6026().size());
        class_2487 saved = new class_2487();
        crow.method_5786(saved);
        class_2487 again = new class_2487();
        class_1299.method_5892(saved, world()).orElseThrow().method_5786(again);
        assertEquals(saved, again);
        for (class_2487 stack : new class_2487[] {new class_2487(), compound("id", "minecraft:air", "Count", (byte) 1), compound("id", "minecraft:gold_nugget", "Count", (byte) 0)}) {
            assertTrue(LegacyItemStacks.parse(crow.method_56673(), stack).method_7960());
        }
    }

    @Test
    void legacyAttributeModifiersAndEffectsConvert() {
        class_2499 attributes = LegacyEntityData.convertAttributes(list(compound("Name", "horse.jump_strength", "Modifiers", list(
                modifier(new int[] {0x5D6F0BA2, 0x118646AC, 0xB896C61C, 0x5CEE99CC}, "", 1, 2), modifier(new int[] {1, 2, 3, 4}, "Random spawn bonus", 0.1, 1),
                modifier(new int[] {5, 6, 7, 8}, "Random spawn bonus", 0.05, 0), modifier(new int[] {0, -1, 0, 9}, "?", 2, 7)))));
        class_2487 attribute = attributes.method_10602(0);
        assertEquals("minecraft:generic.jump_strength", attribute.method_10558("id"));
        assertFalse(attribute.method_10545("base"));
        class_2499 modifiers = attribute.method_10554("modifiers", 10);
        assertEquals("minecraft:effect.health_boost add_multiplied_total", modifiers.method_10602(0).method_10558("id") + " " + modifiers.method_10602(0).method_10558("operation"));
        assertEquals(0.15, modifiers.method_10602(1).method_10574("amount"), 1e-9);
        assertEquals("minecraft:00000000-ffff-ffff-0000-000000000009 invalid", modifiers.method_10602(2).method_10558("id") + " " + modifiers.method_10602(2).method_10558("operation"));
        class_2487 effect = LegacyEntityData.convertEffect(compound("Id", (byte) 33, "Ambient", (byte) 1, "Other", 5, "HiddenEffect", compound("Id", (byte) 1, "HiddenEffect", compound("Id", (byte) 34))));
        assertEquals("minecraft:darkness", effect.method_10558("id"));
        assertTrue(effect.method_10577("ambient") && !effect.method_10545("Other"));
        assertEquals("minecraft:speed", effect.method_10562("hidden_effect").method_10558("id"));
        assertFalse(effect.method_10562("hidden_effect").method_10545("hidden_effect"));
        assertNull(LegacyEntityData.convertEffect(compound("Id", (byte) 0)));
    }
}
