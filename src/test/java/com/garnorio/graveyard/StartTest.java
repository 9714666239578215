/*
 * Checks, in the game StartedGame started, that the mod's start took effect: a named entry in each
 * of ten registries, a codec for the ChronicleSync payload, a renderer for each entity type in the
 * mod's namespace, and a RAVEN spawn of weight 8.
 */
package com.garnorio.graveyard;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.platform.ChronicleSync;

import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The started mod has registered what its code names, its payload and its biome spawns. */
class StartTest extends StartedGame {
    @Test
    void theStartRegistersTheModsContent() {
        // Each registry is probed once, and the name is the assert message if it is missing.
        Map<class_2378<?>, String> named = Map.of(class_7923.field_41175, "charred_planks", class_7923.field_41178, "bone_dagger",
                class_7923.field_41177, "raven", class_7923.field_41172, "entity.corrupted_illager.spawn",
                class_7923.field_41180, "graveyard_fog_particle", class_7923.field_41188, "ossuary_carving",
                class_7923.field_41187, "ossuary_screen_handler", class_7923.field_41135, "pages_in_loot",
                class_7923.field_41161, "ruin", class_7923.field_47496, "first_chronicle_page");
        named.forEach((registry, name) -> assertTrue(registry.method_17966(Graveyard.id(name)).isPresent(), name));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ChronicleSync.TYPE));
        // Types of other namespaces pass on the left side of the or, so only the mod's own types
        // need a renderer; the type's string names the one that failed.
        class_7923.field_41177.forEach(type -> assertTrue(!class_7923.field_41177.method_10221(type).method_12836().equals(Graveyard.MOD_ID) || EntityRendererRegistry.has(type), type.toString()));
        assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(spawn -> spawn.type() == TGEntities.RAVEN.get() && spawn.weight() == 8));
    }
}
