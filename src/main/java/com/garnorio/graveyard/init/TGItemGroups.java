/*
 * Registers the mod's creative tab when the class loads and keeps only its registry key, which
 * TGItems uses to add entries.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.platform.RegistryHelper;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

/** The mod's creative tab. */
public final class TGItemGroups {
	public static final class_5321<class_1761> ITEM_GROUP = RegistryHelper.registerItemGroup("group");

	private TGItemGroups() {

	}
}
