package com.garnorio.graveyard.blocks;

import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2478;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4719;
import net.minecraft.class_4970;

/** A gravestone: a sign-like block whose text a player edits in the gravestone screen. */
public class GravestoneBlock extends class_2478 {
    public GravestoneBlock(class_4970.class_2251 settings) {
        super(class_4719.field_21676, settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GravestoneBlockEntity(pos, state);
    }
}
