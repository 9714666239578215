/*
 * Block whose overridden stack lookup always returns a stack of one fixed block instead of itself,
 * whatever the world, position or state.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2372;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class TGGrassBlock extends class_2372 {
    public TGGrassBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(class_2246.field_10219);
    }
}
