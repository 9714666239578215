package com.garnorio.graveyard.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the mob's goal selector so goals can be added at runtime.
 */
@Mixin(class_1308.class)
public interface MobEntityAccessor {

    /** Returns the mob's {@code goalSelector}. */
    @Accessor("goalSelector")
    class_1355 graveyard$getGoalSelector();
}
