package com.garnorio.graveyard.world.processors;

import com.garnorio.graveyard.init.TGOverrunVillage;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_3491;
import net.minecraft.class_3499;
import net.minecraft.class_3828;

/**
 * Rewrites the jigsaw blocks of a pool element (SinglePoolElementMixin hands it the element's shuffled jigsaw list):
 * a jigsaw whose pool is one of the aliases draws from the pool the alias names instead.
 */
public class PoolAliasProcessor extends class_3491 {
	public static final MapCodec<PoolAliasProcessor> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING)
		.fieldOf("aliases").xmap(PoolAliasProcessor::new, processor -> processor.aliases);

	private final Map<String, String> aliases;

	public PoolAliasProcessor(Map<String, String> aliases) {
		this.aliases = aliases;
	}

	public List<class_3499.class_3501> apply(List<class_3499.class_3501> jigsaws) {
		List<class_3499.class_3501> result = new ArrayList<>(jigsaws.size());
		for (class_3499.class_3501 jigsaw : jigsaws) {
			String target = jigsaw.comp_1343() == null ? null : aliases.get(jigsaw.comp_1343().method_10558("pool"));
			if (target == null) {
				result.add(jigsaw);
				continue;
			}
			// The template's own data is shared by every placement, so the rewrite goes to a copy.
			class_2487 nbt = jigsaw.comp_1343().method_10553();
			nbt.method_10582("pool", target);
			result.add(new class_3499.class_3501(jigsaw.comp_1341(), jigsaw.comp_1342(), nbt));
		}
		return result;
	}

	@Override
	protected class_3828<?> method_16772() {
		return TGOverrunVillage.POOL_ALIASES;
	}
}
