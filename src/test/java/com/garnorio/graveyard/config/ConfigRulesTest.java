/*
 * Exercises the config pipeline without a running game. ConfigReader turns JSON5 text into
 * ConfigValues and a list of the keys it reset, and LegacyMigration does the same for the older
 * file layout. ConfigWriter turns values back into text, and GraveyardConfig answers lookups from
 * values. Each test feeds literal text and checks both the resulting values and the exact reset
 * list, so a new range, default or cross-key rule usually changes one of these expectations.
 */
package com.garnorio.graveyard.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.config.entries.MobConfigEntry;

import java.util.List;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

/** The rules the config jobs rest on: reading, cross-key rules, migration, writing and lookups. */
class ConfigRulesTest {
    @Test
    void theReaderResetsWhatItCannotTakeAndClampsRanges() {
        // The text opens with a byte-order mark and ends with a second object, so the reader must
        // skip the mark and flag the trailing object rather than fail. Wrongly typed, out-of-range
        // and unknown keys are all expected to be reset rather than end the read.
        ConfigReader.Result result = ConfigReader.read("\uFEFF{ general: { bossMusic: 1 }, hordes: { spawnAttempts: 2.5, chancePerCheck: -3 },"
                + " corruptedChampion: { stats: { castingHealth: 0, armor: -1 }, summoning: { summonItems: [\"a\", 2] } },"
                + " mobs: { crow: { health: -1, speed: 0.01 } }, chronicle: true } {}");
        ConfigValues values = result.values();

        // A number 1 where a switch is expected still reads as true, and the key still appears in
        // the reset list below.
        assertTrue(values.bool("general.bossMusic"));
        // 2.5 is not a whole number and the test expects 40 for it, while the negative
        // chancePerCheck ends at 0.0, castingHealth 0 at 400.0 and armor -1 at 14.0.
        assertEquals(40, values.integer("hordes.spawnAttempts"));
        assertEquals(0.0, values.real("hordes.chancePerCheck"));
        assertEquals(400.0, values.real("corruptedChampion.stats.castingHealth"));
        assertEquals(14.0, values.real("corruptedChampion.stats.armor"));
        // A list with one non-string item is replaced as a whole, not filtered down to "a".
        assertEquals(List.of("item.minecraft.debug_stick"), values.strings("corruptedChampion.summoning.summonItems"));
        // Crow health -1 and speed 0.01 are raised to the expected 1.0 and 0.05.
        assertEquals(1.0, values.real("mobs.crow.health"));
        assertEquals(0.05, values.real("mobs.crow.speed"));
        // The expected order is not the file's order, because mobs comes before hordes and
        // summoning before stats. The reset list therefore follows the reader's own key order,
        // with the unknown chronicle last.
        assertEquals(List.of("general.bossMusic", "mobs.crow.health", "mobs.crow.speed", "hordes.spawnAttempts", "hordes.chancePerCheck",
                "corruptedChampion.summoning.summonItems", "corruptedChampion.stats.castingHealth", "corruptedChampion.stats.armor",
                "chronicle"), result.reset());
        assertTrue(result.hasTrailingContent());
        // A top-level array is not a config object and counts as a failed read.
        assertTrue(ConfigReader.read("[1, 2]").failed());
    }

    @Test
    void crossingKeysAreRaised() {
        ConfigReader.Result result = ConfigReader.read("{ mobs: { ghoul: { spawn: { weight: 3, minGroup: 0, maxGroup: 0 } },"
                + " reaper: { spawn: { weight: 0, minGroup: 0, maxGroup: 0 } } }, hordes: { minDistance: 30, maxDistance: 10 },"
                + " behaviour: { namelessHangedOffers: { min: 5, max: 2 } } }");
        ConfigValues values = result.values();

        // Ghoul has weight 3 with both group sizes 0, so both are raised to 1, while reaper has
        // weight 0 and keeps 0. A maxDistance below minDistance and an offer max below its min are
        // raised to the min, so the lower key of each pair stays as written.
        assertEquals(1, values.integer("mobs.ghoul.spawn.minGroup"));
        assertEquals(1, values.integer("mobs.ghoul.spawn.maxGroup"));
        assertEquals(0, values.integer("mobs.reaper.spawn.minGroup"));
        assertEquals(30, values.integer("hordes.maxDistance"));
        assertEquals(5, values.integer("behaviour.namelessHangedOffers.max"));
        // Only raised keys are listed; the reaper keys kept their value and are absent.
        assertEquals(List.of("mobs.ghoul.spawn.minGroup", "mobs.ghoul.spawn.maxGroup", "hordes.maxDistance",
                "behaviour.namelessHangedOffers.max"), result.reset());
    }

    @Test
    void theMigrationMergesSwitchesFloorsCountsAndRejectsNonFiniteNumbers() {
        // The legacy text starts with a line comment. Crow is true in mobSpawnEnabled but false in
        // its mobConfigEntries entry, and the test expects it disabled. Raven is absent and keeps
        // true.
        ConfigReader.Result result = LegacyMigration.migrate("// comment\n{ \"mobSpawnEnabled\": { \"acolyte\": false, \"crow\": true },"
                + " \"mobConfigEntries\": { \"crow\": { \"enabled\": false, \"weight\": 3, \"minGroup\": 0, \"maxGroup\": 0 } },"
                + " \"numberEntries\": { \"namelessHangedMinOffers\": 4.7, \"namelessHangedMaxOffers\": 2.2 } }");
        ConfigValues values = result.values();

        assertFalse(values.bool("mobs.acolyte.enabled"));
        assertFalse(values.bool("mobs.crow.enabled"));
        assertTrue(values.bool("mobs.raven.enabled"));
        // 4.7 is floored to 4 and 2.2 to 2, which is then raised to the min of 4. The reset list
        // names these keys by their legacy paths.
        assertEquals(4, values.integer("behaviour.namelessHangedOffers.min"));
        assertEquals(4, values.integer("behaviour.namelessHangedOffers.max"));
        assertEquals(1, values.integer("mobs.crow.spawn.minGroup"));
        assertTrue(result.reset().containsAll(List.of("numberEntries.namelessHangedMaxOffers", "mobConfigEntries.crow.minGroup",
                "mobConfigEntries.crow.maxGroup")), result.reset().toString());
        // A NaN anywhere fails the whole migration, and so does empty text.
        assertTrue(LegacyMigration.migrate("{ \"numberEntries\": { \"corvidTheftChance\": NaN } }").failed());
        assertTrue(LegacyMigration.migrate("").failed());
    }

    @Test
    void whatTheWriterWritesReadsBackTheSame() {
        ConfigValues values = ConfigReader.read("{ hordes: { chancePerCheck: 0.25, spawnAttempts: 7 },"
                + " corruptedChampion: { summoning: { bloodEntities: [\"entity.minecraft.pig\", \"a \\\"b\\\"\"] } } }").values();
        String text = ConfigWriter.write(values);

        ConfigReader.Result again = ConfigReader.read(text);
        // Reading the written text must give equal values with no problems, and writing those
        // again must give identical text, so the format is stable after one pass.
        assertEquals(values, again.values());
        assertFalse(again.hasProblems());
        assertEquals(text, ConfigWriter.write(again.values()));
        // Keys are written unquoted with a trailing comma, and keys absent from the input, such as
        // intervalTicks, are written too. decimal keeps ".0" on whole numbers.
        assertTrue(text.contains("chancePerCheck: 0.25,") && text.contains("intervalTicks: 24000,"), text);
        assertEquals("100.0", ConfigWriter.decimal(100.0));
    }

    @Test
    void lookupsFollowTheOverrunSwitchAndFallBack() {
        GraveyardConfig config = new GraveyardConfig(ConfigReader.read("{ structures: { overrun_village: { enabled: false } } }").values());

        // Switching off overrun_village reaches overrun_snowy_village but not
        // overrun_village_center, and an unknown id counts as enabled.
        assertFalse(config.enabled(class_2960.method_60655("graveyard", "overrun_snowy_village")));
        assertTrue(config.enabled(class_2960.method_60655("graveyard", "overrun_village_center")));
        assertTrue(config.enabled(class_2960.method_60655("graveyard", "unknown")));
        // An unknown mob gives an enabled entry with weight 0 instead of nothing.
        MobConfigEntry unknown = config.mobEntry("unknown");
        assertTrue(unknown.enabled);
        assertEquals(0, unknown.weight);
        assertEquals(8, config.mobEntry("raven").weight);
        // The fallback is used only for a missing key: corvidTheftChance exists with 0.1, so the
        // fallback 0.0 is ignored.
        assertTrue(config.flag("missing", true));
        assertEquals(0.1, config.number("corvidTheftChance", 0.0));
        assertEquals(List.of("entity.minecraft.villager"), config.corruptedChampionConfigEntries.get("corrupted_champion").isBloodCollectableEntity);
    }
}
