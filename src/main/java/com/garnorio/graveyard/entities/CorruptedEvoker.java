/*
 * Evoker variant that reuses CorruptedVindicator unchanged, differing only in passing the name
 * "corrupted_evoker".
 */
package com.garnorio.graveyard.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class CorruptedEvoker extends CorruptedVindicator {
    public CorruptedEvoker(class_1299<? extends CorruptedIllager> entityType, class_1937 world) {
        super(entityType, world, "corrupted_evoker");
    }
}
