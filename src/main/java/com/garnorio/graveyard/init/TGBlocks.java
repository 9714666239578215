/*
 * Registers the mod's blocks and the gravestone block entity type as static fields. Each field
 * passes a name and a factory to RegistryHelper and keeps the supplier it returns. Every block
 * builds its settings fresh from settings() and adds only what it needs: no full opacity, a
 * hardness and a resistance, or both. Some factories read a block registered earlier, so the order
 * of the fields matters.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;
import com.garnorio.graveyard.blocks.AltarBlock;
import com.garnorio.graveyard.blocks.BoneDisplayBlock;
import com.garnorio.graveyard.blocks.GravestoneBlock;
import com.garnorio.graveyard.blocks.LongDecoBlock;
import com.garnorio.graveyard.blocks.OminousBoneStaffFragment;
import com.garnorio.graveyard.blocks.OssuaryBlock;
import com.garnorio.graveyard.blocks.TGDeepslateBlock;
import com.garnorio.graveyard.blocks.TGDoorBlock;
import com.garnorio.graveyard.blocks.TGGrassBlock;
import com.garnorio.graveyard.blocks.TGMossBlock;
import com.garnorio.graveyard.blocks.TGStairsBlock;
import com.garnorio.graveyard.blocks.TGStoneBlock;
import com.garnorio.graveyard.blocks.TGTrapDoorBlock;
import com.garnorio.graveyard.blocks.TallDecoBlock;
import com.garnorio.graveyard.blocks.VariantBoneDisplayBlock;
import com.garnorio.graveyard.platform.RegistryHelper;

import java.util.function.Supplier;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_4970;

/**
 * Static fields start in the order they are written, so an entry can only rely on the ones above
 * it.
 */
public final class TGBlocks {
	/**
	 * Both shapes are given in sixteenths of a block: 2 to 14 across, one 16 high and one 12 high.
	 */
	public static final Supplier<class_2248> LEANING_SKELETON = RegistryHelper.registerBlock("leaning_skeleton",
			() -> new TallDecoBlock(settings().method_22488(), class_2248.method_9541(2, 0, 2, 14, 16, 14), class_2248.method_9541(2, 0, 2, 14, 12, 14)));
	/**
	 * A narrower shape, 4 to 12 across: one runs from 4 to 16 in height, the other the full block.
	 */
	public static final Supplier<class_2248> HANGING_SKELETON = RegistryHelper.registerBlock("hanging_skeleton",
			() -> new TallDecoBlock(settings().method_22488(), class_2248.method_9541(4, 4, 4, 12, 16, 12), class_2248.method_9541(4, 0, 4, 12, 16, 12), true));
	public static final Supplier<class_2248> BONE_DISPLAY = RegistryHelper.registerBlock("bone_display", BoneDisplayBlock::new);
	public static final Supplier<class_2248> VARIANT_BONE_DISPLAY = RegistryHelper.registerBlock("variant_bone_display", VariantBoneDisplayBlock::new);
	/**
	 * The stone takes a supplier of a vanilla block, with hardness 1.5 and resistance 6.
	 */
	public static final Supplier<class_2248> TG_STONE = RegistryHelper.registerBlock("tg_stone",
			() -> new TGStoneBlock(() -> class_2246.field_10340, settings().method_9629(1.5F, 6.0F)));
	/**
	 * The same pattern as the stone, at hardness 3.0.
	 */
	public static final Supplier<class_2248> TG_DEEPSLATE = RegistryHelper.registerBlock("tg_deepslate",
			() -> new TGDeepslateBlock(() -> class_2246.field_28888, settings().method_9629(3.0F, 6.0F)));
	public static final Supplier<class_2248> TG_GRASS_BLOCK = RegistryHelper.registerBlock("tg_grass_block", () -> new TGGrassBlock(settings()));
	public static final Supplier<class_2248> TG_MOSS_BLOCK = RegistryHelper.registerBlock("tg_moss_block", () -> new TGMossBlock(settings()));
	public static final Supplier<class_2248> TG_DOOR = RegistryHelper.registerBlock("tg_door", () -> new TGDoorBlock(settings().method_22488()));
	public static final Supplier<class_2248> TG_TRAPDOOR = RegistryHelper.registerBlock("tg_trapdoor", () -> new TGTrapDoorBlock(settings().method_22488()));
	/**
	 * The stairs take TG_STONE's default state, read when the factory runs, so TG_STONE has to be
	 * registered first.
	 */
	public static final Supplier<class_2248> TG_STONE_STAIRS = RegistryHelper.registerBlock("tg_stone_stairs",
			() -> new TGStairsBlock(TG_STONE.get().method_9564(), settings()));
	/**
	 * A negative hardness means players cannot break the block; the resistance of 3600000 holds
	 * off explosions.
	 */
	public static final Supplier<class_2248> ALTAR = RegistryHelper.registerBlock("altar", () -> new AltarBlock(settings().method_9629(-1.0F, 3600000.0F)));
	public static final Supplier<class_2248> OMINOUS_BONE_STAFF_FRAGMENT = RegistryHelper.registerBlock("ominous_bone_staff_fragment",
			() -> new OminousBoneStaffFragment(settings().method_22488()));
	public static final Supplier<class_2248> GRAVESTONE = RegistryHelper.registerBlock("gravestone", () -> new GravestoneBlock(settings().method_22488()));
	/**
	 * The ossuary gets a hardness of 2 and a resistance of 6, and keeps full opacity.
	 */
	public static final Supplier<class_2248> OSSUARY = RegistryHelper.registerBlock("ossuary", () -> new OssuaryBlock(settings().method_9629(2.0F, 6.0F)));
	public static final Supplier<class_2248> SARCOPHAGUS = RegistryHelper.registerBlock("sarcophagus", () -> new LongDecoBlock(settings().method_22488()));

	/**
	 * The type is built for GRAVESTONE and reads it when the factory runs, so it must follow that
	 * block; the null data-fixer type is what the builder accepts for no fixing.
	 */
	public static final Supplier<class_2591<GravestoneBlockEntity>> GRAVESTONE_BLOCK_ENTITY = RegistryHelper.registerBlockEntity("gravestone",
			() -> class_2591.class_2592.method_20528(GravestoneBlockEntity::new, GRAVESTONE.get()).method_11034(null));

	/**
	 * A new settings object on every call, so no two blocks share or change one builder.
	 */
	private static class_4970.class_2251 settings() {
		return class_4970.class_2251.method_9637();
	}

	/**
	 * Holds only static registrations and is never instantiated.
	 */
	private TGBlocks() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
