/*
 * Static helpers that keep a two-block-tall decoration together as a lower and an upper half
 * sharing HALF. A standing piece places its lower half first and then adds the upper half above
 * it. A hanging piece places its upper half and adds the lower half below. canPlaceAt and
 * canHangAt anchor one half to the world and the other to its partner. onNeighborUpdate turns an
 * orphaned half into water or air, and onBreak clears the lower half for creative players.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3612;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

/**
 * The shared half-block placement, upkeep and breaking logic of two-block-tall decorations,
 * both standing and hanging.
 */
public final class TallDeco {

	/** The lower/upper half property. */
	public static final class_2754<class_2756> HALF = class_2741.field_12533;

	/**
	 * Not instantiable; every member is static.
	 */
	private TallDeco() {}

	// -- placement --

	/** The state for the lower (floor-side) half, or {@code null} if there is no room above. */
	@Nullable
	public static class_2680 placementState(class_1750 ctx, class_2680 lowerHalf) {
		class_2338 pos = ctx.method_8037();
		// The clicked position must be below the top height limit minus one, and the block above
		// must accept being replaced by this placement.
		if (pos.method_10264() < ctx.method_8045().method_31600() - 1 && ctx.method_8045().method_8320(pos.method_10084()).method_26166(ctx)) {
			return lowerHalf.method_11657(HALF, class_2756.field_12607);
		}
		return null;
	}

	/** Places the upper half when the lower half has just been placed. */
	public static void placeUpperHalf(class_1937 world, class_2338 pos, class_2680 state) {
		// The new upper half is waterlogged only when the fluid already in its spot is water; the
		// lower half's own state does not matter.
		boolean waterlogged = world.method_8316(pos.method_10084()).method_15772() == class_3612.field_15910;
		world.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609).method_11657(class_2741.field_12508, waterlogged), 3);
	}

	// -- standing: the lower half stands on the floor, the upper rests on the lower --

	public static boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
		// An upper half is valid only on top of a lower half of the same block; the ground is
		// checked for the lower half alone.
		if (state.method_11654(HALF) == class_2756.field_12609) {
			class_2680 below = world.method_8320(pos.method_10074());
			return below.method_27852(state.method_26204()) && below.method_11654(HALF) == class_2756.field_12607;
		}
		// A lower half needs the block below to pass its support check.
		return world.method_8320(pos.method_10074()).method_51367();
	}

	// -- hanging: the upper half hangs from the ceiling, the lower hangs from the upper --

	/** The state for the upper (ceiling-side) half, or {@code null} if there is no room below. */
	@Nullable
	public static class_2680 hangingPlacementState(class_1750 ctx, class_2680 upperHalf) {
		class_2338 pos = ctx.method_8037();
		// The clicked position must be above the world's minimum height, and the block below must
		// accept being replaced by this placement.
		if (pos.method_10264() > ctx.method_8045().method_31607() && ctx.method_8045().method_8320(pos.method_10074()).method_26166(ctx)) {
			return upperHalf.method_11657(HALF, class_2756.field_12609);
		}
		return null;
	}

	/** Places the lower half when the upper half has just been placed. */
	public static void placeLowerHalf(class_1937 world, class_2338 pos, class_2680 state) {
		// The new lower half is waterlogged only when the fluid already in its spot is water.
		boolean waterlogged = world.method_8316(pos.method_10074()).method_15772() == class_3612.field_15910;
		world.method_8652(pos.method_10074(), state.method_11657(HALF, class_2756.field_12607).method_11657(class_2741.field_12508, waterlogged), 3);
	}

	public static boolean canHangAt(class_2680 state, class_4538 world, class_2338 pos) {
		// A lower half hangs only from an upper half of the same block directly above it.
		if (state.method_11654(HALF) == class_2756.field_12607) {
			class_2680 above = world.method_8320(pos.method_10084());
			return above.method_27852(state.method_26204()) && above.method_11654(HALF) == class_2756.field_12609;
		}
		class_2338 ceiling = pos.method_10084();
		// An upper half needs the bottom face of the block above to pass the side check.
		return world.method_8320(ceiling).method_26206(world, ceiling, class_2350.field_11033);
	}

	// -- upkeep --

	/** Removes the orphaned half (leaving water if it was waterlogged) when its partner is gone. */
	public static class_2680 onNeighborUpdate(class_2680 state, class_2350 direction, class_2680 neighbor, class_1936 world, class_2338 pos) {
		class_2756 half = state.method_11654(HALF);
		// True only for a vertical update from the partner's side: from above for a lower half,
		// from below for an upper half.
		boolean towardsOtherHalf = direction.method_10166() == class_2350.class_2351.field_11052 && (half == class_2756.field_12607) == (direction == class_2350.field_11036);
		// The half is dropped when that neighbour is a different block or the same block with the
		// same half, so there is no matching partner.
		if (towardsOtherHalf && (!neighbor.method_27852(state.method_26204()) || neighbor.method_11654(HALF) == half)) {
			// A waterlogged half leaves water behind; any other half leaves air.
			return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)
					? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
		}
		// Updates from other directions, or with a valid partner, keep the state unchanged.
		return state;
	}

	/** Creative-mode breaking of the upper half removes the lower half as well. */
	public static void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// Acts only on the server, only for creative players, and only when the upper half is
		// broken; breaking the lower half is not handled here.
		if (!world.field_9236 && player.method_7337() && state.method_11654(HALF) == class_2756.field_12609) {
			class_2338 otherPos = pos.method_10074();
			class_2680 other = world.method_8320(otherPos);
			// The block below is cleared only if it really is this block's lower half.
			if (other.method_27852(state.method_26204()) && other.method_11654(HALF) == class_2756.field_12607) {
				// The lower half becomes air, and an event naming the player and the removed
				// state's id follows.
				world.method_8652(otherPos, class_2246.field_10124.method_9564(), 35);
				world.method_8444(player, 2001, otherPos, class_2248.method_9507(other));
			}
		}
	}

	/** Whether the given state is the lower half of a tall block. */
	public static boolean isLower(class_2680 state) {
		return state.method_11654(HALF) == class_2756.field_12607;
	}
}
