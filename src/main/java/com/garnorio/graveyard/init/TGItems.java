package com.garnorio.graveyard.init;

import com.garnorio.graveyard.item.DiaryPageItem;
import com.garnorio.graveyard.platform.RegistryHelper;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public final class TGItems {
	/** The block a diary page places. */
	public static final Supplier<class_2248> DIARY_PAGE_BLOCK = RegistryHelper.registerBlock("diary_page",
			() -> new class_2248(class_4970.class_2251.method_9637()));
	public static final Supplier<class_1792> DIARY_PAGE = RegistryHelper.registerItem("diary_page",
			() -> new DiaryPageItem(DIARY_PAGE_BLOCK.get(), new class_1792.class_1793()));

	private TGItems() {

	}

	/** Registers the items (by loading this class). */
	public static void init() {
	}
}
