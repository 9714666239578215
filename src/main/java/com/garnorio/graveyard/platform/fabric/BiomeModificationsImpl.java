/*
 * Fabric implementations of biome edits that select biomes by tag. The unqualified
 * BiomeModifications here is Fabric's class from the import. addMobSpawn passes weight and group
 * sizes unchanged, and addPlacedFeature adds a feature key at the given generation step.
 */
package com.garnorio.graveyard.platform.fabric;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;

public class BiomeModificationsImpl {
    public static void addMobSpawn(class_6862<class_1959> tag, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        BiomeModifications.addSpawn(BiomeSelectors.tag(tag), spawnGroup, entityType, weight, minGroupSize, maxGroupSize);
    }

    public static void addPlacedFeature(class_6862<class_1959> tag, class_2893.class_2895 step, class_5321<class_6796> featureKey) {
        BiomeModifications.addFeature(BiomeSelectors.tag(tag), step, featureKey);
    }
}
