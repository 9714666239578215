package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1937;

/** A creeper of bones whose blast has the configured radius and breaks blocks only when the config allows it. */
public class SkeletonCreeper extends class_1548 {
    public SkeletonCreeper(class_1299<? extends SkeletonCreeper> type, class_1937 world) {
        super(type, world);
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
