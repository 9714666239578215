/*
 * Door fixed to one block set type; only the settings come from the caller.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_2323;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class TGDoorBlock extends class_2323 {
    public TGDoorBlock(class_4970.class_2251 settings) {
        super(class_8177.field_42819, settings);
    }
}
