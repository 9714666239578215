/*
 * Stairs that pass the base state and settings straight to the superclass and add nothing.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class TGStairsBlock extends class_2510 {

    public TGStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }
}
