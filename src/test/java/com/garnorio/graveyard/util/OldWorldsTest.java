/*
 * Tests that old saves still load through the vanilla methods into which the mod weaves its
 * changes. Loading level data must drop a graveyard:past dimension and keep everything else. An
 * entity chunk at data version 3465 must have its graveyard entities lifted out, only the vanilla
 * entities sent through the vanilla upgrade, and the graveyard ones appended to the result
 * unchanged. WatchedStorage records each tag given to method_56573, so the number of entries in
 * seen shows whether the upgrade ran once or re-entered with a stripped chunk.
 */
package com.garnorio.graveyard.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_32;
import net.minecraft.class_4284;
import net.minecraft.class_5455;
import net.minecraft.class_7712;
import net.minecraft.class_9172;

import org.junit.jupiter.api.Test;

/** Old worlds load through the woven vanilla methods. */
class OldWorldsTest {
    /** Entity-chunk storage that notes each tag the (woven) vanilla upgrade is handed. */
    static class WatchedStorage extends class_9172 {
        /**
         * One entry per call, in call order, so seen.get(1) is the tag handed to the re-entered
         * call.
         */
        final List<class_2487> seen = new ArrayList<>();

        WatchedStorage(class_4284 type) {
            super(type);
        }

        @Override
        public class_2487 method_56573(class_2487 tag, int defaultVersion) {
            // Recorded before super runs, so the outer call's tag is kept as it arrived.
            seen.add(tag.method_10553());
            return super.method_56573(tag, defaultVersion);
        }
    }

    private static class_2487 entity(String id) {
        class_2487 entity = new class_2487();
        // The entity compound carries only its id, so an upgraded entity would no longer equal a
        // fresh one.
        entity.method_10582("id", id);
        return entity;
    }

    private static class_2487 chunk(int version, String... ids) {
        class_2487 chunk = new class_2487();
        // Entities keep the order of ids, which the assertions on result order rely on.
        chunk.method_10569("DataVersion", version);
        class_2499 entities = new class_2499();
        for (String id : ids) entities.add(entity(id));
        chunk.method_10566("Entities", entities);
        return chunk;
    }

    private static List<String> ids(class_2487 chunk) {
        List<String> ids = new ArrayList<>();
        class_2499 entities = chunk.method_10554("Entities", 10);
        for (int i = 0; i < entities.size(); i++) ids.add(entities.method_10602(i).method_10558("id"));
        return ids;
    }

    @Test
    void loadingLevelDataDropsThePastDimension() {
        class_2487 dimensions = new class_2487();
        dimensions.method_10566("minecraft:overworld", new class_2487());
        dimensions.method_10566("graveyard:past", new class_2487());
        class_2487 settings = new class_2487();
        settings.method_10566("dimensions", dimensions);
        class_2487 data = new class_2487();
        data.method_10582("LevelName", "Old");
        data.method_10566("WorldGenSettings", settings);

        // Only the overworld entry survives out of the two dimensions, and LevelName passes
        // through unchanged.
        var loaded = class_32.method_54523(new Dynamic<>(class_2509.field_11560, data), new class_7712(), null, class_5455.field_40585);
        assertEquals(List.of("minecraft:overworld"), loaded.dimensions());
        assertEquals("Old", loaded.levelName());

        class_2487 plain = new class_2487();
        plain.method_10582("LevelName", "New");
        // Data with no WorldGenSettings gives an empty dimension list rather than an error.
        assertEquals(List.of(), class_32.method_54523(new Dynamic<>(class_2509.field_11560, plain), new class_7712(), null, class_5455.field_40585).dimensions());
    }

    @Test
    void anOldEntityChunkUpgradesAroundTheModEntities() {
        WatchedStorage storage = new WatchedStorage(class_4284.field_26990);

        // Two graveyard entities around a zombie, at data version 3465.
        class_2487 result = storage.method_56573(chunk(3465, "graveyard:crow", "minecraft:zombie", "graveyard:acolyte"), 3465);

        // The second call sees only the zombie, so the graveyard entities were removed before the
        // vanilla upgrade re-entered.
        assertEquals(List.of("minecraft:zombie"), ids(storage.seen.get(1)));
        // Vanilla entities come first, followed by the graveyard ones in their original order; the
        // chunk ends at data version 3955.
        assertEquals(List.of("minecraft:zombie", "graveyard:crow", "graveyard:acolyte"), ids(result));
        assertEquals(3955, result.method_10550("DataVersion"));
        // The crow equals a fresh entity("graveyard:crow"), so it bypassed the upgrade untouched.
        assertEquals(entity("graveyard:crow"), result.method_10554("Entities", 10).method_10602(1));
    }

    @Test
    void otherChunksGoToTheVanillaUpgradeAlone() {
        WatchedStorage current = new WatchedStorage(class_4284.field_26990);
        class_2487 now = chunk(3955, "graveyard:crow");
        // A chunk already at 3955 comes back as the same object after a single call.
        assertSame(now, current.method_56573(now, 3955));
        assertEquals(1, current.seen.size());

        WatchedStorage vanillaOnly = new WatchedStorage(class_4284.field_26990);
        // Without graveyard entities nothing is split off, so there is one call only.
        assertEquals(List.of("minecraft:zombie"), ids(vanillaOnly.method_56573(chunk(3465, "minecraft:zombie"), 3465)));
        assertEquals(1, vanillaOnly.seen.size());

        WatchedStorage otherType = new WatchedStorage(class_4284.field_19212);
        // For a storage type other than field_26990, graveyard entities stay in place and are
        // upgraded with the rest in one call.
        assertEquals(List.of("minecraft:zombie", "graveyard:crow"), ids(otherType.method_56573(chunk(3465, "minecraft:zombie", "graveyard:crow"), 3465)));
        assertEquals(1, otherType.seen.size());
    }

    @Test
    void theHelperDeclinesChunksWithoutEntitiesAndReentersOnlyOnce() {
        class_2487 none = new class_2487();
        // A compound with no Entities list gives null.
        assertNull(EntityChunkUpgrade.upgradeWithoutGraveyardEntities(none, 3465, tag -> tag));

        List<class_2487> calls = new ArrayList<>();
        // The lambda returns its tag unchanged, so the result's list is the stripped list with the
        // crow put back.
        class_2487 result = EntityChunkUpgrade.upgradeWithoutGraveyardEntities(chunk(3465, "graveyard:crow"), 3465, tag -> {
            calls.add(tag.method_10553());
            return tag;
        });
        assertEquals(1, calls.size());
        // The function runs once and receives a list with the crow taken out.
        assertEquals(List.of(), ids(calls.get(0)));
        assertEquals(List.of("graveyard:crow"), ids(result));
    }
}
