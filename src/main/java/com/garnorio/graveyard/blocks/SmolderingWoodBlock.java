/*
 * Full block carrying the smoldering flag, with all interaction and ambient effects handed to
 * SmolderingWood. Unlike the trapdoor it has no behaviour of its own to fall back on, so whatever
 * use returns, including the fall-through result, goes straight back to the game.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * A full block with the {@code smoldering} blockstate property. See {@link SmolderingWood}
 * for the ignition, particle and ash mechanic it carries.
 */
public class SmolderingWoodBlock extends class_2248 {

	public SmolderingWoodBlock(class_4970.class_2251 settings) {
		super(settings);
		// Starts unlit, so a freshly placed block gives no light and no particles until ignited.
		this.method_9590(this.method_9564().method_11657(SmolderingWood.SMOLDERING, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// There is no superclass call here, unlike the trapdoor; SMOLDERING is the only property
		// this class adds.
		builder.method_11667(SmolderingWood.SMOLDERING);
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		return SmolderingWood.use(stack, state, world, pos, player, hand);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		SmolderingWood.displayTick(state, world, pos, random);
	}
}
