/*
 * Adjusts jigsaw pieces according to the processors in their processor list. The first
 * PoolAliasProcessor found rewrites the piece's jigsaw block list. Either waterlogged-removal
 * processor switches the placement settings' liquid handling to class_9822.field_52237.
 */
package com.garnorio.graveyard.mixin;

import com.garnorio.graveyard.world.processors.PoolAliasProcessor;
import com.garnorio.graveyard.world.processors.RemoveWaterloggedCryptProcessor;
import com.garnorio.graveyard.world.processors.RemoveWaterloggedProcessor;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_5497;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9822;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3781.class)
public abstract class SinglePoolElementMixin {
    /**
     * Processor list holder; both hooks skip unless method_40227 holds before reading its value.
     */
    @Shadow @Final protected class_6880<class_5497> field_16674;

    /**
     * Injected at RETURN, so it works on the already shuffled list.
     */
    @Inject(method = "getShuffledJigsawBlocks", at = @At("RETURN"), cancellable = true)
    private void graveyard$applyPoolAliases(class_3485 structureTemplateManager, class_2338 pos, class_2470 rotation, class_5819 random, CallbackInfoReturnable<List<class_3499.class_3501>> callback) {
        if (!field_16674.method_40227()) return;
        for (class_3491 processor : field_16674.comp_349().method_31027()) {
            if (processor instanceof PoolAliasProcessor poolAliases) {
                // Only the first alias processor applies; the return skips any later ones.
                callback.setReturnValue(poolAliases.apply(callback.getReturnValue()));
                return;
            }
        }
    }

    @Inject(method = "getSettings", at = @At("RETURN"))
    private void graveyard$keepWorldWaterOut(class_2470 rotation, class_3341 box, class_9822 liquidSettings, boolean keepJigsaws, CallbackInfoReturnable<class_3492> callback) {
        if (!field_16674.method_40227()) return;
        for (class_3491 processor : field_16674.comp_349().method_31027()) {
            if (processor instanceof RemoveWaterloggedProcessor || processor instanceof RemoveWaterloggedCryptProcessor) {
                // Mutates the returned settings object in place instead of replacing it.
                callback.getReturnValue().method_61020(class_9822.field_52237);
                return;
            }
        }
    }
}
