/*
 * Starts the game against a fresh temporary directory and checks what becomes of
 * config/graveyard.json5. GameProcess.run performs one start and returns its log text, so each
 * test prepares files, starts once or twice, then reads the files and the log back. The last test
 * uses Launcher.start and then queries the loaded config through Graveyard.getConfig.
 */
package com.garnorio.graveyard.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.GameProcess;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config as the started game writes, repairs, migrates and serves it. */
class ConfigStartTest {
    /**
     * JUnit gives each test its own empty directory, so a test has no config file unless it writes
     * one.
     */
    @TempDir
    Path game;

    @Test
    void firstStartWritesTheDefaultsAndALaterStartKeepsThem() throws Exception {
        GameProcess.run(game, "");
        Path file = game.resolve("config/graveyard.json5");
        assertEquals(ConfigWriter.write(ConfigValues.defaults()), Files.readString(file));

        // The second start must neither change the text nor rewrite the file, which an unchanged
        // modification time shows.
        long written = Files.getLastModifiedTime(file).toMillis();
        GameProcess.run(game, "");
        assertEquals(ConfigWriter.write(ConfigValues.defaults()), Files.readString(file));
        assertEquals(written, Files.getLastModifiedTime(file).toMillis());
    }

    @Test
    void aHandEditedFileIsRepairedAndBackedUp() throws Exception {
        Path config = Files.createDirectories(game.resolve("config"));
        // 999 is above the range, "yes" is not a switch, and colour is unknown.
        String edited = "{ hordes: { spawnAttempts: 999, nightOnly: \"yes\" }, colour: \"red\" }";
        Files.writeString(config.resolve("graveyard.json5"), edited);

        String output = GameProcess.run(game, "");

        ConfigValues values = ConfigReader.read(Files.readString(config.resolve("graveyard.json5"))).values();
        // The expected repair is 999 clamped to 256 and the bad switch set to true. The untouched
        // original goes to graveyard.json5.bak, and the log lists the reset keys comma-separated
        // and names the removed unknown key.
        assertEquals(256, values.integer("hordes.spawnAttempts"));
        assertTrue(values.bool("hordes.nightOnly"));
        assertEquals(edited, Files.readString(config.resolve("graveyard.json5.bak")));
        assertFalse(Files.readString(config.resolve("graveyard.json5")).contains("colour"));
        assertTrue(output.contains("hordes.spawnAttempts, hordes.nightOnly"), output);
        assertTrue(output.contains("are unknown and are removed: colour"), output);
    }

    @Test
    void anUnreadableFileIsLeftAsItIs() throws Exception {
        Path config = Files.createDirectories(game.resolve("config"));
        // Text that ends mid-object cannot be read, so the file must stay exactly as written while
        // the log shows an error and the game runs on defaults.
        Files.writeString(config.resolve("graveyard.json5"), "{ general: ");

        String output = GameProcess.run(game, "");

        assertEquals("{ general: ", Files.readString(config.resolve("graveyard.json5")));
        assertTrue(output.contains("ERROR") && output.contains("Could not read graveyard.json5"), output);
        assertTrue(output.contains("Using default values."), output);
    }

    @Test
    void anOldFileAloneIsMigratedOnce() throws Exception {
        Path config = Files.createDirectories(game.resolve("config"));
        // Only the legacy file exists; mobSpawnAttempts 999 is over the range and colour is
        // unknown.
        String legacy = "// old\n{ \"hordeConfigEntries\": { \"horde_spawn\": { \"mobSpawnAttempts\": 999, \"nightOnly\": false } },"
                + " \"booleanEntries\": { \"structuresOnly\": true }, \"colour\": 1 }";
        Files.writeString(config.resolve(ConfigFiles.LEGACY_FILE_NAME), legacy);

        String output = GameProcess.run(game, "");

        ConfigValues values = ConfigReader.read(Files.readString(config.resolve("graveyard.json5"))).values();
        assertTrue(values.bool("general.structuresOnly"));
        assertFalse(values.bool("hordes.nightOnly"));
        assertEquals(256, values.integer("hordes.spawnAttempts"));
        // The legacy file stays as it was and the new file carries the migrated values. The log
        // reports unknown keys as not used, not as removed, and names reset keys by their legacy
        // paths.
        assertEquals(legacy, Files.readString(config.resolve(ConfigFiles.LEGACY_FILE_NAME)));
        assertTrue(output.contains("hordeConfigEntries.horde_spawn.mobSpawnAttempts"), output);
        assertTrue(output.contains("are unknown and are not used: colour"), output);

        // Once graveyard.json5 exists, a later start does not read the legacy file again.
        String again = GameProcess.run(game, "");
        assertFalse(again.contains("Reading " + ConfigFiles.LEGACY_FILE_NAME), again);
    }

    @Test
    void theGameReadsWhatTheFileSays() throws Exception {
        Path config = Files.createDirectories(game.resolve("config"));
        Files.writeString(config.resolve("graveyard.json5"), "{ structures: { crypt: { enabled: false },"
                + " overrun_village: { chance: 0.4 }, overrun_taiga_village: { chance: 0.5 } } }");

        Launcher.start(game);

        GraveyardConfig graveyard = Graveyard.getConfig();
        assertFalse(graveyard.enabled(Graveyard.id("crypt")));
        assertTrue(graveyard.enabled(Graveyard.id("overrun_taiga_village")));
        // overrun_taiga_village has chance 0.5 under overrun_village with 0.4, and the expected
        // 0.2 equals 0.4 × 0.5, so the two chances multiply.
        assertEquals(0.2, graveyard.structureChance(Graveyard.id("overrun_taiga_village")), 1e-9);
        assertEquals(-40, graveyard.getStructure(class_2960.method_60655("graveyard", "crypt")).lowestY(0));
    }
}
