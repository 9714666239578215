/*
 * Points the tormented villager at one fixed geometry, texture and animation file; each getter
 * ignores its entity argument, so every instance renders with the same resources.
 */
package com.garnorio.graveyard.entities.models;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.TormentedVillagerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class TormentedVillagerModel extends GeoModel<TormentedVillagerEntity> {
    @Override
    public class_2960 getModelResource(TormentedVillagerEntity entity) {
        return Graveyard.id("geo/tormented_villager.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TormentedVillagerEntity entity) {
        // One texture serves every instance, with no per-entity variant chosen.
        return Graveyard.id("textures/entity/tormented_villager.png");
    }

    @Override
    public class_2960 getAnimationResource(TormentedVillagerEntity entity) {
        return Graveyard.id("animations/tormented_villager/tormented_villager.animation.json");
    }
}
