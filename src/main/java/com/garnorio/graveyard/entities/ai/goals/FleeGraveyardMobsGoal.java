package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.HostileGraveyardEntity;

import net.minecraft.class_1314;
import net.minecraft.class_1338;

/**
 * Flees from hostile graveyard mobs within ten blocks, built on the vanilla
 * {@link class_1338} flee goal.
 */
public class FleeGraveyardMobsGoal extends class_1338<HostileGraveyardEntity> {

    public FleeGraveyardMobsGoal(class_1314 mob, double slowSpeed, double fastSpeed) {
        super(mob, HostileGraveyardEntity.class, 10.0F, slowSpeed, fastSpeed);
    }
}
