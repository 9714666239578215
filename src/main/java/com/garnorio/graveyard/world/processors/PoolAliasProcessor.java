package com.garnorio.graveyard.world.processors;

import com.garnorio.graveyard.init.TGOverrunVillage;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_3491;
import net.minecraft.class_3499;
import net.minecraft.class_3828;

/**
 * Rewrites the jigsaw blocks of a pool element (SinglePoolElementMixin hands it the element's shuffled jigsaw list).
 * Its settings and rewriting are not written yet: it decodes from an empty entry and leaves the list as it is.
 */
public class PoolAliasProcessor extends class_3491 {
	public static final MapCodec<PoolAliasProcessor> CODEC = MapCodec.unit(new PoolAliasProcessor());

	public List<class_3499.class_3501> apply(List<class_3499.class_3501> jigsaws) {
		return jigsaws;
	}

	@Override
	protected class_3828<?> method_16772() {
		return TGOverrunVillage.POOL_ALIASES;
	}
}
