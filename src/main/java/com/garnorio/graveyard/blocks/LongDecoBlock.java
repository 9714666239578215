package com.garnorio.graveyard.blocks;

import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2742;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

/** A decoration two blocks long lying on the floor, like a bed: a foot part and a head part, facing the head. */
public class LongDecoBlock extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2754<class_2742> PART = class_2244.field_9967;

    public LongDecoBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, PART);
    }
}
