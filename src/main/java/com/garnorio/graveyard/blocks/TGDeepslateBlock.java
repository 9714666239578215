/*
 * Block whose overridden stack lookup returns a stack of another block, given as a supplier. The
 * supplier is called on each lookup rather than at construction.
 */
package com.garnorio.graveyard.blocks;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class TGDeepslateBlock extends class_2465 {
    /**
     * Resolved lazily, so the target block can be created after this one.
     */
    private final Supplier<class_2248> pickBlock;

    public TGDeepslateBlock(Supplier<class_2248> pickBlock, class_4970.class_2251 settings) {
        super(settings);
        this.pickBlock = pickBlock;
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(pickBlock.get());
    }
}
