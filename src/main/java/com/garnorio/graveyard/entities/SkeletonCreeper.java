package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;

/** A creeper of bones whose blast has the configured radius and breaks blocks only when the config allows it. */
public class SkeletonCreeper extends class_1548 {
    public SkeletonCreeper(class_1299<? extends SkeletonCreeper> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        LegacyEntityData.read(this, nbt);
    }

    /** PathAwareEntity's canSpawn does not reach MobEntity's (and its woven gate), so the gate is asked here. */
    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return !MobSpawnGate.blocks(this.method_5864(), spawnReason)
                && !MobSpawnGate.inForbiddenBiome(world, this.method_24515(), this.method_5864(), spawnReason);
    }

    /** Explodes its own way, in place of the vanilla creeper explosion, and is gone. */
    public void explode() {
        boolean destroysBlocks = Graveyard.getConfig().flag("skeletonCreeperDestroysBlocks", false);
        this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(),
                (float) Graveyard.getConfig().number("skeletonCreeperExplosionRadius", 3.5),
                destroysBlocks ? class_1937.class_7867.field_40890 : class_1937.class_7867.field_40888);
        this.method_31472();
    }
}
