package com.garnorio.graveyard.blocks;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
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

    /** The foot where placed, the head one block further the way the player faces, if that can be replaced. */
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 facing = context.method_8042();
        boolean room = context.method_8045().method_8320(context.method_8037().method_10093(facing)).method_26166(context);
        return room ? method_9564().method_11657(FACING, facing).method_11657(PART, class_2742.field_12557) : null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10093(state.method_11654(FACING)), state.method_11657(PART, class_2742.field_12560), 3);
    }
}
