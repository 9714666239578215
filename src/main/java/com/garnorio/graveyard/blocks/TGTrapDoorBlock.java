/*
 * Trapdoor fixed to the same block set type as TGDoorBlock; only the settings vary.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_2533;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class TGTrapDoorBlock extends class_2533 {

    public TGTrapDoorBlock(class_4970.class_2251 settings) {
        super(class_8177.field_42819, settings);
    }
}
