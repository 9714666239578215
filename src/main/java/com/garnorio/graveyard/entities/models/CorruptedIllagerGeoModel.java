/*
 * Gives the illager subtypes one shared geometry and animation file, and picks a texture per
 * entity from its type's identifier path and its decay value.
 */
package com.garnorio.graveyard.entities.models;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.AnimatedCorruptedIllager;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import software.bernie.geckolib.model.GeoModel;

public class CorruptedIllagerGeoModel<T extends AnimatedCorruptedIllager> extends GeoModel<T> {
    @Override
    public class_2960 getModelResource(T entity) {
        return Graveyard.id("geo/corrupted_illager.geo.json");
    }

    @Override
    public class_2960 getTextureResource(T entity) {
        String type = class_7923.field_41177.method_10221(entity.method_5864()).method_12832();
        // For example, path p with decay 2 resolves to textures/entity/p_2.png, so every decay
        // value needs its own texture file.
        return Graveyard.id("textures/entity/" + type + "_" + entity.getDecay() + ".png");
    }

    @Override
    public class_2960 getAnimationResource(T entity) {
        return Graveyard.id("animations/corrupted_illager/corrupted_illager.animation.json");
    }
}
