package com.garnorio.graveyard.blocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2742;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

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

    /** A half whose partner, one block along FACING by PART, is no longer this block becomes air. */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbor, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2350 towardPartner = state.method_11654(PART) == class_2742.field_12557 ? state.method_11654(FACING) : state.method_11654(FACING).method_10153();
        return direction == towardPartner && !neighbor.method_27852(this) ? class_2246.field_10124.method_9564() : state;
    }

    /** A creative player breaking the head takes the foot along without its drop, as the game's bed does. */
    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2338 foot = pos.method_10093(state.method_11654(FACING).method_10153());
        class_2680 other = world.method_8320(foot);
        if (!world.field_9236 && player.method_7337() && state.method_11654(PART) == class_2742.field_12560 && other.method_27852(this)) {
            world.method_8652(foot, class_2246.field_10124.method_9564(), 35);
            world.method_8444(player, 2001, foot, class_2248.method_9507(other));
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        return state.method_11654(PART) == class_2742.field_12557 ? super.method_9560(state, builder) : Collections.emptyList();
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
