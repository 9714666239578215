/*
 * Rewrites each block info passed to method_15110. A state that has the class_2741.field_12508
 * property comes back as a new info with that property false, keeping the position and the third
 * component. Any other state comes back as given. method_16772 ties the processor to
 * TGOverrunVillage.REMOVE_WATERLOGGED.
 */
package com.garnorio.graveyard.world.processors;

import com.garnorio.graveyard.init.TGOverrunVillage;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;

/**
 * Places the piece's waterlogged blocks dry. SinglePoolElementMixin also keeps the world's water out of the blocks it
 * places.
 */
public class RemoveWaterloggedProcessor extends class_3491 {
	/**
	 * The processor holds no settings, so the codec decodes every input to this one shared
	 * instance.
	 */
	public static final MapCodec<RemoveWaterloggedProcessor> CODEC = MapCodec.unit(new RemoveWaterloggedProcessor());

	@Override
	public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot,
		class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) {
		if (currentBlockInfo.comp_1342().method_28498(class_2741.field_12508)) {
			return new class_3499.class_3501(currentBlockInfo.comp_1341(),
				currentBlockInfo.comp_1342().method_11657(class_2741.field_12508, false), currentBlockInfo.comp_1343());
		}
		return currentBlockInfo;
	}

	@Override
	protected class_3828<?> method_16772() {
		return TGOverrunVillage.REMOVE_WATERLOGGED;
	}
}
