package com.garnorio.graveyard.blockentities;

import com.garnorio.graveyard.init.TGBlocks;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_5837;

/** The text of a gravestone, which has only a front. */
public class GravestoneBlockEntity extends class_2625 {
    public GravestoneBlockEntity(class_2338 pos, class_2680 state) {
        super(TGBlocks.GRAVESTONE_BLOCK_ENTITY.get(), pos, state);
    }

    /** The lines typed in the gravestone screen become its front text, if the player is its editor. */
    public void tryChangeText(class_3222 player, List<class_5837> messages) {
        method_49836(player, true, messages);
    }
}
