/*
 * Plain block whose overridden stack lookup returns a stack of the block supplied at construction.
 * The supplier is called again on each lookup, so it may point to a block created later.
 */
package com.garnorio.graveyard.blocks;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class TGStoneBlock extends class_2248 {
    private final Supplier<class_2248> pickBlock;

    public TGStoneBlock(Supplier<class_2248> pickBlock, class_4970.class_2251 settings) {
        super(settings);
        this.pickBlock = pickBlock;
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(pickBlock.get());
    }
}
