/*
 * Registers the loot condition type pages_in_loot, whose MapCodec.unit codec always decodes to
 * PagesInLootCondition.INSTANCE, and stores the result in PagesInLootCondition.TYPE when init()
 * runs.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.loot.PagesInLootCondition;
import com.garnorio.graveyard.platform.RegistryHelper;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_5342;

public final class TGLootConditions {
	private TGLootConditions() {

	}

	public static void init() {

		PagesInLootCondition.TYPE = RegistryHelper.registerLootCondition("pages_in_loot",
				new class_5342<>(MapCodec.unit(PagesInLootCondition.INSTANCE)));
	}
}
