package com.garnorio.graveyard.blockentities;

import com.garnorio.graveyard.init.TGOverrunVillage;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** The block entity of smoldering debris; it keeps no data of its own. */
public class SmolderingDebrisBlockEntity extends class_2586 {

	public SmolderingDebrisBlockEntity(class_2338 pos, class_2680 state) {
		super(TGOverrunVillage.SMOLDERING_DEBRIS_BLOCK_ENTITY.get(), pos, state);
	}
}
