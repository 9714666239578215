/*
 * Registers the mod's items, plus the diary page block, when the class loads, each registration
 * running immediately in field order through RegistryHelper. Most block items go through
 * blockItem, while the door and sarcophagus use their own item classes. A static block then puts a
 * chosen subset into the mod's creative tab; the diary page, bone dagger and vial of blood are not
 * in that list.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.item.BoneStaffItem;
import com.garnorio.graveyard.item.DaggerItem;
import com.garnorio.graveyard.item.DiaryPageItem;
import com.garnorio.graveyard.item.SarcophagusItem;
import com.garnorio.graveyard.item.VialOfBlood;
import com.garnorio.graveyard.platform.RegistryHelper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1765;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public final class TGItems {
	/** The block a diary page places. */
	public static final Supplier<class_2248> DIARY_PAGE_BLOCK = RegistryHelper.registerBlock("diary_page",
			() -> new class_2248(class_4970.class_2251.method_9637()));
	/**
	 * DIARY_PAGE_BLOCK must stay declared above this field: registerItem runs the lambda at once,
	 * and until that field is assigned it is null, so the get call would throw.
	 */
	public static final Supplier<class_1792> DIARY_PAGE = RegistryHelper.registerItem("diary_page",
			() -> new DiaryPageItem(DIARY_PAGE_BLOCK.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> BONE_DAGGER = RegistryHelper.registerItem("bone_dagger",
			() -> new DaggerItem(class_1834.field_8923, 3.5F, -2.0F, new class_1792.class_1793()));
	public static final Supplier<class_1792> VIAL_OF_BLOOD = RegistryHelper.registerItem("vial_of_blood", VialOfBlood::new);

	/** The items of the graveyard blocks, in the mod's creative tab. */
	public static final Supplier<class_1792> LEANING_SKELETON = blockItem("leaning_skeleton", TGBlocks.LEANING_SKELETON);
	public static final Supplier<class_1792> HANGING_SKELETON = blockItem("hanging_skeleton", TGBlocks.HANGING_SKELETON);
	public static final Supplier<class_1792> BONE_DISPLAY = blockItem("bone_display", TGBlocks.BONE_DISPLAY);
	public static final Supplier<class_1792> VARIANT_BONE_DISPLAY = blockItem("variant_bone_display", TGBlocks.VARIANT_BONE_DISPLAY);
	public static final Supplier<class_1792> TG_STONE = blockItem("tg_stone", TGBlocks.TG_STONE);
	public static final Supplier<class_1792> TG_DEEPSLATE = blockItem("tg_deepslate", TGBlocks.TG_DEEPSLATE);
	public static final Supplier<class_1792> TG_GRASS_BLOCK = blockItem("tg_grass_block", TGBlocks.TG_GRASS_BLOCK);
	public static final Supplier<class_1792> TG_MOSS_BLOCK = blockItem("tg_moss_block", TGBlocks.TG_MOSS_BLOCK);
	/**
	 * Built as class_1765 rather than through blockItem's class_1747, yet still included in the
	 * tab list in the static block.
	 */
	public static final Supplier<class_1792> TG_DOOR = RegistryHelper.registerItem("tg_door",
			() -> new class_1765(TGBlocks.TG_DOOR.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> TG_TRAPDOOR = blockItem("tg_trapdoor", TGBlocks.TG_TRAPDOOR);
	public static final Supplier<class_1792> TG_STONE_STAIRS = blockItem("tg_stone_stairs", TGBlocks.TG_STONE_STAIRS);
	public static final Supplier<class_1792> ALTAR = blockItem("altar", TGBlocks.ALTAR);
	public static final Supplier<class_1792> OMINOUS_BONE_STAFF_FRAGMENT = blockItem("ominous_bone_staff_fragment", TGBlocks.OMINOUS_BONE_STAFF_FRAGMENT);
	public static final Supplier<class_1792> GRAVESTONE = blockItem("gravestone", TGBlocks.GRAVESTONE);
	public static final Supplier<class_1792> OSSUARY = blockItem("ossuary", TGBlocks.OSSUARY);
	/**
	 * SarcophagusItem takes its settings first and the block second, the reverse of
	 * DiaryPageItem's argument order.
	 */
	public static final Supplier<class_1792> SARCOPHAGUS = RegistryHelper.registerItem("sarcophagus",
			() -> new SarcophagusItem(new class_1792.class_1793(), TGBlocks.SARCOPHAGUS.get()));

	/** The bone staffs, one for each ghouling variant. */
	public static final Supplier<class_1792> WHITE_BONE_STAFF = RegistryHelper.registerItem("white_bone_staff", () -> new BoneStaffItem((byte) 0));
	/**
	 * Each staff's byte is its index among the four, 0 to 3 in declaration order, and is the only
	 * value that tells the staffs apart here.
	 */
	public static final Supplier<class_1792> BLACK_BONE_STAFF = RegistryHelper.registerItem("black_bone_staff", () -> new BoneStaffItem((byte) 1));
	public static final Supplier<class_1792> RED_BONE_STAFF = RegistryHelper.registerItem("red_bone_staff", () -> new BoneStaffItem((byte) 2));
	public static final Supplier<class_1792> CYAN_BONE_STAFF = RegistryHelper.registerItem("cyan_bone_staff", () -> new BoneStaffItem((byte) 3));

	static {
		// Static initialisers run in textual order, so this block must stay below every field it
		// lists or item.get() would hit null. Each item gets its own tab listener, registered in
		// the list's order.
		for (Supplier<class_1792> item : List.of(LEANING_SKELETON, HANGING_SKELETON, BONE_DISPLAY, VARIANT_BONE_DISPLAY, TG_STONE, TG_DEEPSLATE,
				TG_GRASS_BLOCK, TG_MOSS_BLOCK, TG_DOOR, TG_TRAPDOOR, TG_STONE_STAIRS, ALTAR, OMINOUS_BONE_STAFF_FRAGMENT, GRAVESTONE, OSSUARY, SARCOPHAGUS,
				WHITE_BONE_STAFF, BLACK_BONE_STAFF, RED_BONE_STAFF, CYAN_BONE_STAFF)) {
			RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, item.get());
		}
	}

	/**
	 * Reading the TGBlocks field initialises TGBlocks if it has not loaded yet; the block itself
	 * is fetched inside the lambda, which registerItem runs immediately.
	 */
	private static Supplier<class_1792> blockItem(String name, Supplier<class_2248> block) {
		return RegistryHelper.registerItem(name, () -> new class_1747(block.get(), new class_1792.class_1793()));
	}

	private TGItems() {

	}

	/** Registers the items (by loading this class). */
	public static void init() {
	}
}
