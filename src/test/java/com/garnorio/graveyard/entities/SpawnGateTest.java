/*
 * Starts a server of its own in a temporary folder whose config switches the acolyte off, then
 * asks mobs in its overworld whether they may spawn. canSpawn only asks a fresh, unplaced entity
 * through method_5979. spawns runs the type's full spawn at (0, 64, 0) and counts any non-null
 * result. The structuresOnly flag and the world's biome are static and shared by the tests, so
 * each test that changes them restores them in finally.
 */
package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.garnorio.graveyard.init.TGEntities.*;
import static net.minecraft.class_3730.*;

import com.garnorio.graveyard.Graveyard;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config and the no_mob_spawns biome tag keep the mod's mobs from spawning on their own. */
class SpawnGateTest {
    private static class_3218 world;

    @BeforeAll
    static void startWithTheAcolyteSwitchedOff(@TempDir Path game) throws IOException {
        // The config is written before Launcher.start, so the server is started with the acolyte
        // already disabled.
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("graveyard.json5"), "{ mobs: { acolyte: { enabled: false } } }");
        MinecraftServer server = Launcher.start(game);
        world = server.method_30002();
    }

    private static boolean canSpawn(class_1299<? extends class_1308> type, class_3730 reason) {
        return type.method_5883(world).method_5979(world, reason);
    }

    private static boolean spawns(class_1299<? extends class_1308> type, class_3730 reason) {
        return type.spawn(world, new class_2338(0, 64, 0), reason) != null;
    }

    @Test
    void aSwitchedOffMobOnlyComesByEggOrCommand() {
        // The acolyte is refused for field_16459 and field_16474 but still spawns for field_16465.
        // The corrupted vindicator, left enabled, passes the same first two reasons.
        assertFalse(canSpawn(ACOLYTE.get(), field_16459));
        assertFalse(spawns(ACOLYTE.get(), field_16474));
        assertTrue(spawns(ACOLYTE.get(), field_16465));
        assertTrue(canSpawn(CORRUPTED_VINDICATOR.get(), field_16459));
        assertTrue(spawns(CORRUPTED_VINDICATOR.get(), field_16474));
    }

    @Test
    void structuresOnlySwitchesEveryModMobOffButNoVanillaOne() {
        Graveyard.getConfig().booleanEntries.put("structuresOnly", true);
        try {
            assertFalse(canSpawn(CORRUPTED_VINDICATOR.get(), field_16527));
            assertFalse(spawns(CORRUPTED_EVOKER.get(), field_16472));
            assertFalse(canSpawn(SKELETON_CREEPER.get(), field_16459));
            // The vanilla field_6046 still spawns with the flag on, so structuresOnly reaches only
            // the mod's mobs.
            assertTrue(spawns(class_1299.field_6046, field_16474));
        } finally {
            Graveyard.getConfig().booleanEntries.put("structuresOnly", false);
        }
    }

    @Test
    void aNoMobSpawnsBiomeRefusesNaturalAndChunkSpawnsOnly() {
        // In deep_dark, field_16459 and field_16472 are refused while field_16469 still passes.
        // Plains is restored afterwards for the other tests.
        world.biome = class_1959.of(class_2960.method_60656("deep_dark"));
        try {
            assertFalse(canSpawn(CORRUPTED_VINDICATOR.get(), field_16459));
            assertFalse(canSpawn(CORRUPTED_VINDICATOR.get(), field_16472));
            assertFalse(canSpawn(SKELETON_CREEPER.get(), field_16459));
            assertTrue(canSpawn(CORRUPTED_VINDICATOR.get(), field_16469));
        } finally {
            world.biome = class_1959.of(class_2960.method_60656("plains"));
        }
    }
}
