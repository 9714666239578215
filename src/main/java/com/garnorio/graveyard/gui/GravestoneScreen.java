package com.garnorio.graveyard.gui;

import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7744;

/** The editor of a gravestone's text: the sign editor on its front. */
@Environment(EnvType.CLIENT)
public class GravestoneScreen extends class_7744 {
    public GravestoneScreen(GravestoneBlockEntity blockEntity, boolean filtered) {
        super(blockEntity, true, filtered);
    }
}
