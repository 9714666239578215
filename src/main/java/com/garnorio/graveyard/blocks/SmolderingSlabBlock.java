/*
 * Adds SMOLDERING to a slab and hands both item clicks and display ticks entirely to
 * SmolderingWood. Unlike the door, fence, gate and pillar, it has no fallback: whatever
 * SmolderingWood.use returns, field_47731 included, is the slab's result.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/** A slab with the {@code smoldering} blockstate property; see {@link SmolderingWood}. */
public class SmolderingSlabBlock extends class_2482 {

	public SmolderingSlabBlock(class_4970.class_2251 settings) {
		super(settings);
		// SMOLDERING is set to false on the parent's default state, so a new slab starts unlit.
		this.method_9590(this.method_9564().method_11657(SmolderingWood.SMOLDERING, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// super runs first so the slab's own properties stay in the state definition.
		super.method_9515(builder);
		builder.method_11667(SmolderingWood.SMOLDERING);
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		// Even a fall-through result goes back to the caller unchanged, because the slab's own
		// method_55765 is never called.
		return SmolderingWood.use(stack, state, world, pos, player, hand);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		SmolderingWood.displayTick(state, world, pos, random);
	}
}
