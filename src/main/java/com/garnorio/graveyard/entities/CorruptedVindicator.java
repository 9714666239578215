/*
 * Animated corrupted illager registered under the name corrupted_vindicator that switches its
 * spawn animation on; the protected constructor lets a subclass supply its own name and keep that
 * behaviour.
 */
package com.garnorio.graveyard.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class CorruptedVindicator extends AnimatedCorruptedIllager {
    public CorruptedVindicator(class_1299<? extends CorruptedIllager> entityType, class_1937 world) {
        this(entityType, world, "corrupted_vindicator");
    }

    protected CorruptedVindicator(class_1299<? extends CorruptedIllager> entityType, class_1937 world, String name) {
        super(entityType, world, name);
    }

    @Override
    protected boolean hasSpawnAnimation() {
        return true;
    }
}
