/*
 * Block item that places its block through world.method_8652 with flags 26, and returns that
 * call's result as the success of the placement.
 */
package com.garnorio.graveyard.item;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

public class SarcophagusItem extends class_1747 {
    public SarcophagusItem(class_1792.class_1793 settings, class_2248 block) {
        super(block, settings);
    }
    
    protected boolean method_7708(class_1750 context, class_2680 state) {
        // block update flags 2 | 8 | 16
        return context.method_8045().method_8652(context.method_8037(), state, 26);
    }
}
