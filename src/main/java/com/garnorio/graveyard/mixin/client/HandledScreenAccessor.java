package com.garnorio.graveyard.mixin.client;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes a container screen's position and background width, so widgets can sit beside it.
 */
@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Accessor("leftPos")
    int graveyard$getX();

    @Accessor("topPos")
    int graveyard$getY();

    @Accessor("imageWidth")
    int graveyard$getBackgroundWidth();
}
