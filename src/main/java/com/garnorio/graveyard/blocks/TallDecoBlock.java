/*
 * Defines a decorative block made of two stacked halves that can sit in water and faces the player
 * who placed it. A flag chosen at construction switches placement, placing the partner half, and
 * the support check between the standing and hanging helpers in TallDeco. The HALF property picks
 * which of two stored outline shapes applies and which half gives drops. Neighbor updates keep
 * water flowing, let TallDeco adjust the state, and turn the block to air once it can no longer
 * stay.
 */
package com.garnorio.graveyard.blocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2756;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

/**
 * A two-block-tall, waterloggable decoration. Hanging variants use the hanging placement and
 * support rules instead of the standing ones.
 */
public class TallDecoBlock extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * True when the block shares its space with water; it drives both the reported fluid state and
     * the fluid ticks.
     */
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Outline of the lower half; the single-shape constructor passes the same shape for both
     * halves.
     */
    private final class_265 lowerShape;
    private final class_265 upperShape;
    /**
     * Fixed per instance; it selects the hanging rules for placement, for the half added after
     * setting, and for the support check.
     */
    private final boolean hanging;

    public TallDecoBlock(class_4970.class_2251 properties, class_265 shape) {
        this(properties, shape, shape, false);
    }

    public TallDecoBlock(class_4970.class_2251 properties, class_265 lowerShape, class_265 upperShape) {
        this(properties, lowerShape, upperShape, false);
    }

    public TallDecoBlock(class_4970.class_2251 properties, class_265 lowerShape, class_265 upperShape, boolean hanging) {
        super(properties);
        this.lowerShape = lowerShape;
        this.upperShape = upperShape;
        this.hanging = hanging;
        // The default state faces north and is dry. It starts on the upper half when hanging and
        // on the lower half otherwise, so the hanging variant adds its partner below and the
        // standing one adds it above.
        method_9590(field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(TallDeco.HALF, hanging ? class_2756.field_12609 : class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, TallDeco.HALF);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The block faces back toward the placing player. It is waterlogged only when the target
        // position holds still water, not flowing water.
        class_2680 state = method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(WATERLOGGED, context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910);
        return hanging ? TallDeco.hangingPlacementState(context, state) : TallDeco.placementState(context, state);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // Completes the pair right after the block is set: the hanging block adds its lower half
        // and the standing block adds its upper half.
        if (hanging) {
            TallDeco.placeLowerHalf(level, pos, state);
        } else {
            TallDeco.placeUpperHalf(level, pos, state);
        }
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return hanging ? TallDeco.canHangAt(state, level, pos) : TallDeco.canPlaceAt(state, level, pos);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbor, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Schedules a water tick so that water around a waterlogged block keeps spreading.
        if (state.method_11654(WATERLOGGED)) {
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        class_2680 updated = TallDeco.onNeighborUpdate(state, direction, neighbor, level, pos);
        // Checks the state held before TallDeco's update. If that state can no longer stay here
        // and the update did not already clear it, the block becomes air.
        if (!updated.method_26215() && !state.method_26184(level, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return updated;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // TallDeco handles the break first, then the normal break logic runs.
        TallDeco.onBreak(level, pos, state, player);
        return super.method_9576(level, pos, state, player);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Only the lower half returns loot, so the upper half never adds drops of its own.
        return TallDeco.isLower(state) ? super.method_9560(state, builder) : Collections.emptyList();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return TallDeco.isLower(state) ? lowerShape : upperShape;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports still, non-falling water; otherwise it reports the default
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
