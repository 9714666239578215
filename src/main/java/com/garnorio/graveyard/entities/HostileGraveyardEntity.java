package com.garnorio.graveyard.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/** A hostile mob of the graveyard, one that FleeGraveyardMobsGoal runs from. */
public abstract class HostileGraveyardEntity extends class_1314 {
    protected HostileGraveyardEntity(class_1299<? extends HostileGraveyardEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        LegacyEntityData.read(this, nbt);
    }
}
