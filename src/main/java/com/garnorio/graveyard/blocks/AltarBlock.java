package com.garnorio.graveyard.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/** The altar the staff fragments are laid around; BLOODY once it has been used. */
public class AltarBlock extends class_2248 {
    public static final class_2746 BLOODY = class_2746.method_11825("bloody");

    public AltarBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(BLOODY, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BLOODY);
    }
}
