/*
 * Trapdoor that carries the shared smoldering flag and hands lighting, extinguishing and ambient
 * effects to SmolderingWood. A click goes to SmolderingWood.use first. The ordinary trapdoor
 * interaction runs only when use reports the fall-through result, so an item that lights or douses
 * the block never also toggles the trapdoor. Filling with fluid clears the flag before the
 * superclass handles it.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3610;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;
import net.minecraft.class_9062;

/**
 * A trapdoor with the {@code smoldering} blockstate property. See
 * {@link SmolderingWood} for the lighting, particles and ignition logic shared by every
 * smoldering wood block.
 */
public class SmolderingTrapdoorBlock extends class_2533 {

	public SmolderingTrapdoorBlock(class_4970.class_2251 settings, class_8177 setType) {
		super(setType, settings);
		// New trapdoors start unlit, so they give no light or particles until ignited.
		this.method_9590(this.method_9564().method_11657(SmolderingWood.SMOLDERING, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// The superclass call keeps the trapdoor's own properties, and SMOLDERING is added on top
		// of them.
		super.method_9515(builder);
		builder.method_11667(SmolderingWood.SMOLDERING);
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		class_9062 result = SmolderingWood.use(stack, state, world, pos, player, hand);
		return result == class_9062.field_47731 ? super.method_55765(stack, state, world, pos, player, hand, hit) : result;
	}

	@Override
	public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
		// The state passed on is an unlit copy, so a block filled with fluid stops smoldering
		// instead of staying lit underwater.
		return super.method_10311(world, pos, state.method_11657(SmolderingWood.SMOLDERING, false), fluidState);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// The inherited ambient tick is replaced, not extended, by the shared smoldering effects.
		SmolderingWood.displayTick(state, world, pos, random);
	}

}
