package com.garnorio.graveyard.blocks;

import com.garnorio.graveyard.blockentities.SmolderingDebrisBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Embers left in a burnt ruin: always glowing (its settings give the light), with a block entity and the ash of
 * {@link SmolderingWood} drifting around it. It has no {@code smoldering} property and cannot be put out.
 */
public class SmolderingDebrisBlock extends class_2248 implements class_2343 {

	public SmolderingDebrisBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new SmolderingDebrisBlockEntity(pos, state);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		SmolderingWood.ash(world, pos, random);
	}
}
