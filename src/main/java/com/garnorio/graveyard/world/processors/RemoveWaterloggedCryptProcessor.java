/*
 * Crypt variant of RemoveWaterloggedProcessor that swaps water blocks for air and sends every
 * other block to the parent's handling. Its codec is a unit with no fields, so a processor list
 * names it by type alone.
 */
package com.garnorio.graveyard.world.processors;

import com.garnorio.graveyard.init.TGOverrunVillage;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;

/**
 * For crypts, which stay dry: places waterlogged blocks dry and the piece's water as air.
 */
public class RemoveWaterloggedCryptProcessor extends RemoveWaterloggedProcessor {
	public static final MapCodec<RemoveWaterloggedCryptProcessor> CODEC = MapCodec.unit(new RemoveWaterloggedCryptProcessor());

	@Override
	public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot,
		class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) {
		// Checks the block before delegating, so water never reaches the parent; the replacement
		// keeps the position and carries no NBT.
		if (currentBlockInfo.comp_1342().method_27852(class_2246.field_10382)) {
			return new class_3499.class_3501(currentBlockInfo.comp_1341(), class_2246.field_10124.method_9564(), null);
		}
		return super.method_15110(world, pos, pivot, originalBlockInfo, currentBlockInfo, data);
	}

	@Override
	protected class_3828<?> method_16772() {
		return TGOverrunVillage.REMOVE_WATERLOGGED_CRYPT;
	}
}
