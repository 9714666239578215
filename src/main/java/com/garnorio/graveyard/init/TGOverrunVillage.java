/*
 * Declares the charred and scorched wood block sets, the smoldering debris block, their items, one
 * block entity type and four structure processors, registering each through RegistryHelper as the
 * class's static initializers run. Charred and scorched variants are built from the shared wood()
 * settings and differ only in the map color passed to it. Block suppliers come before the item and
 * block-entity suppliers whose lambdas call their get(). The empty init() lets callers trigger
 * class initialization, which runs every registration in textual order, including the static block
 * for processors.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.blockentities.SmolderingDebrisBlockEntity;
import com.garnorio.graveyard.blocks.SmolderingDebrisBlock;
import com.garnorio.graveyard.blocks.SmolderingDoorBlock;
import com.garnorio.graveyard.blocks.SmolderingFenceBlock;
import com.garnorio.graveyard.blocks.SmolderingFenceGateBlock;
import com.garnorio.graveyard.blocks.SmolderingPillarBlock;
import com.garnorio.graveyard.blocks.SmolderingSlabBlock;
import com.garnorio.graveyard.blocks.SmolderingStairsBlock;
import com.garnorio.graveyard.blocks.SmolderingTrapdoorBlock;
import com.garnorio.graveyard.blocks.SmolderingWood;
import com.garnorio.graveyard.blocks.SmolderingWoodBlock;
import com.garnorio.graveyard.platform.RegistryHelper;
import com.garnorio.graveyard.world.processors.PoolAliasProcessor;
import com.garnorio.graveyard.world.processors.RemoveWaterloggedCryptProcessor;
import com.garnorio.graveyard.world.processors.RemoveWaterloggedProcessor;
import com.garnorio.graveyard.world.processors.RuinProcessor;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1765;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2766;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3828;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class TGOverrunVillage {

	/**
	 * Builds the settings shared by every charred and scorched wood block: only the map color
	 * varies by caller, while method_9629(2.0F, 3.0F), class_2498.field_11547 and the state-based
	 * SmolderingWood::light function are the same for both families. Callers chain further calls
	 * onto the returned value, such as method_9632(2.0F) for logs or method_51369() for fences.
	 */
	private static class_4970.class_2251 wood(class_3620 mapColor) {
		return class_4970.class_2251.method_9637()
				.method_31710(mapColor)
				.method_51368(class_2766.field_12651)
				.method_9629(2.0F, 3.0F)
				.method_9626(class_2498.field_11547)
				.method_9631(SmolderingWood::light);
	}

	/**
	 * Every block is wrapped in a supplier lambda, so it is constructed when RegistryHelper
	 * invokes the lambda, not while this field initializer runs; charred blocks pass
	 * class_3620.field_16009 and scorched ones class_3620.field_15977 to wood().
	 */
	public static final Supplier<class_2248> CHARRED_PLANKS = RegistryHelper.registerBlock("charred_planks",
			() -> new SmolderingWoodBlock(wood(class_3620.field_16009)));
	/**
	 * The second argument is a lambda that reads STRIPPED_CHARRED_LOG, a field declared further
	 * down, only when the block calls it, so the result does not depend on whether that field was
	 * assigned when this block was built. This pairs each log with its stripped counterpart, while
	 * the stripped blocks below use the one-argument constructor.
	 */
	public static final Supplier<class_2248> CHARRED_LOG = RegistryHelper.registerBlock("charred_log",
			() -> new SmolderingPillarBlock(wood(class_3620.field_16009).method_9632(2.0F), () -> TGOverrunVillage.STRIPPED_CHARRED_LOG.get()));
	public static final Supplier<class_2248> SCORCHED_PLANKS = RegistryHelper.registerBlock("scorched_planks",
			() -> new SmolderingWoodBlock(wood(class_3620.field_15977)));
	public static final Supplier<class_2248> SCORCHED_LOG = RegistryHelper.registerBlock("scorched_log",
			() -> new SmolderingPillarBlock(wood(class_3620.field_15977).method_9632(2.0F), () -> TGOverrunVillage.STRIPPED_SCORCHED_LOG.get()));
	/**
	 * Does not use wood(): it sets its own map color, method_9629(1.5F, 3.0F) and
	 * class_2498.field_22143, and fills the method_9631 slot with a constant state -> 3 instead of
	 * the state-based SmolderingWood::light.
	 */
	public static final Supplier<class_2248> SMOLDERING_DEBRIS = RegistryHelper.registerBlock("smoldering_debris",
			() -> new SmolderingDebrisBlock(class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16009).method_9629(1.5F, 3.0F)
					.method_9626(class_2498.field_22143)
					.method_9631(state -> 3)));
	/**
	 * Both stair blocks take the same base state, class_2246.field_10161.method_9564(), so only
	 * the wood() settings differ between the charred and scorched stairs.
	 */
	public static final Supplier<class_2248> CHARRED_STAIRS = RegistryHelper.registerBlock("charred_stairs",
			() -> new SmolderingStairsBlock(class_2246.field_10161.method_9564(), wood(class_3620.field_16009)));
	public static final Supplier<class_2248> CHARRED_SLAB = RegistryHelper.registerBlock("charred_slab",
			() -> new SmolderingSlabBlock(wood(class_3620.field_16009)));
	/**
	 * Fences and fence gates add method_51369() on top of wood(); gates also pass
	 * class_4719.field_21676.
	 */
	public static final Supplier<class_2248> CHARRED_FENCE = RegistryHelper.registerBlock("charred_fence",
			() -> new SmolderingFenceBlock(wood(class_3620.field_16009).method_51369()));
	public static final Supplier<class_2248> CHARRED_FENCE_GATE = RegistryHelper.registerBlock("charred_fence_gate",
			() -> new SmolderingFenceGateBlock(wood(class_3620.field_16009).method_51369(), class_4719.field_21676));
	/**
	 * Doors and trapdoors add method_9632(3.0F) and method_22488() and share
	 * class_8177.field_42823; doors then add method_50012(class_3619.field_15971), while trapdoors
	 * instead install a method_26235 predicate that returns false for every state, world, position
	 * and type.
	 */
	public static final Supplier<class_2248> CHARRED_DOOR = RegistryHelper.registerBlock("charred_door",
            () -> new SmolderingDoorBlock(wood(class_3620.field_16009).method_9632(3.0F).method_22488().method_50012(class_3619.field_15971), class_8177.field_42823));
	public static final Supplier<class_2248> CHARRED_TRAPDOOR = RegistryHelper.registerBlock("charred_trapdoor",
			() -> new SmolderingTrapdoorBlock(wood(class_3620.field_16009).method_9632(3.0F).method_22488().method_26235((state, world, pos, type) -> false), class_8177.field_42823));
	public static final Supplier<class_2248> SCORCHED_STAIRS = RegistryHelper.registerBlock("scorched_stairs",
			() -> new SmolderingStairsBlock(class_2246.field_10161.method_9564(), wood(class_3620.field_15977)));
	public static final Supplier<class_2248> SCORCHED_SLAB = RegistryHelper.registerBlock("scorched_slab",
			() -> new SmolderingSlabBlock(wood(class_3620.field_15977)));
	public static final Supplier<class_2248> SCORCHED_FENCE = RegistryHelper.registerBlock("scorched_fence",
			() -> new SmolderingFenceBlock(wood(class_3620.field_15977).method_51369()));
	public static final Supplier<class_2248> SCORCHED_FENCE_GATE = RegistryHelper.registerBlock("scorched_fence_gate",
			() -> new SmolderingFenceGateBlock(wood(class_3620.field_15977).method_51369(), class_4719.field_21676));
	public static final Supplier<class_2248> SCORCHED_DOOR = RegistryHelper.registerBlock("scorched_door",
			() -> new SmolderingDoorBlock(wood(class_3620.field_15977).method_9632(3.0F).method_22488().method_50012(class_3619.field_15971), class_8177.field_42823));
	public static final Supplier<class_2248> SCORCHED_TRAPDOOR = RegistryHelper.registerBlock("scorched_trapdoor",
			() -> new SmolderingTrapdoorBlock(wood(class_3620.field_15977).method_9632(3.0F).method_22488().method_26235((state, world, pos, type) -> false), class_8177.field_42823));

	/**
	 * Follows the CHARRED_LOG pattern, but its lambda resolves to STRIPPED_CHARRED_WOOD, so the
	 * wood block and the log each lead to a different stripped block.
	 */
	public static final Supplier<class_2248> CHARRED_WOOD_BLOCK = RegistryHelper.registerBlock("charred_wood",
			() -> new SmolderingPillarBlock(wood(class_3620.field_16009).method_9632(2.0F), () -> TGOverrunVillage.STRIPPED_CHARRED_WOOD.get()));
	/**
	 * No second argument: the stripped blocks end the chain started by the log and wood blocks.
	 */
	public static final Supplier<class_2248> STRIPPED_CHARRED_LOG = RegistryHelper.registerBlock("stripped_charred_log",
			() -> new SmolderingPillarBlock(wood(class_3620.field_16009).method_9632(2.0F)));
	public static final Supplier<class_2248> STRIPPED_CHARRED_WOOD = RegistryHelper.registerBlock("stripped_charred_wood",
			() -> new SmolderingPillarBlock(wood(class_3620.field_16009).method_9632(2.0F)));
	public static final Supplier<class_2248> SCORCHED_WOOD_BLOCK = RegistryHelper.registerBlock("scorched_wood",
			() -> new SmolderingPillarBlock(wood(class_3620.field_15977).method_9632(2.0F), () -> TGOverrunVillage.STRIPPED_SCORCHED_WOOD.get() ));
	public static final Supplier<class_2248> STRIPPED_SCORCHED_LOG = RegistryHelper.registerBlock("stripped_scorched_log",
			() -> new SmolderingPillarBlock(wood(class_3620.field_15977).method_9632(2.0F)));
	public static final Supplier<class_2248> STRIPPED_SCORCHED_WOOD = RegistryHelper.registerBlock("stripped_scorched_wood",
			() -> new SmolderingPillarBlock(wood(class_3620.field_15977).method_9632(2.0F)));

	/**
	 * Immutable List.of holding the same supplier objects, so callers reach the registered blocks
	 * through get(); it has ten entries, does not include CHARRED_DOOR, and SMOLDERING_DEBRIS
	 * belongs to neither list.
	 */
	public static final List<Supplier<class_2248>> CHARRED_WOOD = List.of(CHARRED_PLANKS, CHARRED_LOG,
			CHARRED_STAIRS, CHARRED_SLAB, CHARRED_FENCE, CHARRED_FENCE_GATE, CHARRED_TRAPDOOR,
			CHARRED_WOOD_BLOCK, STRIPPED_CHARRED_LOG, STRIPPED_CHARRED_WOOD
	);

	/**
	 * Mirrors CHARRED_WOOD entry for entry with the scorched suppliers, again without the door.
	 */
	public static final List<Supplier<class_2248>> SCORCHED_WOOD = List.of(SCORCHED_PLANKS, SCORCHED_LOG,
			SCORCHED_STAIRS, SCORCHED_SLAB, SCORCHED_FENCE, SCORCHED_FENCE_GATE, SCORCHED_TRAPDOOR,
			SCORCHED_WOOD_BLOCK, STRIPPED_SCORCHED_LOG, STRIPPED_SCORCHED_WOOD
	);

	/**
	 * Each item lambda calls its block supplier's get() when it runs, so the matching block must
	 * be resolvable through that supplier by the time RegistryHelper invokes this one. Each item
	 * gets its own new class_1792.class_1793() with nothing chained onto it.
	 */
	public static final Supplier<class_1792> CHARRED_PLANKS_ITEM = RegistryHelper.registerItem("charred_planks",
			() -> new class_1747(CHARRED_PLANKS.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> CHARRED_LOG_ITEM = RegistryHelper.registerItem("charred_log",
			() -> new class_1747(CHARRED_LOG.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_PLANKS_ITEM = RegistryHelper.registerItem("scorched_planks",
			() -> new class_1747(SCORCHED_PLANKS.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_LOG_ITEM = RegistryHelper.registerItem("scorched_log",
			() -> new class_1747(SCORCHED_LOG.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> CHARRED_WOOD_BLOCK_ITEM = RegistryHelper.registerItem("charred_wood",
			() -> new class_1747(CHARRED_WOOD_BLOCK.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> STRIPPED_CHARRED_LOG_ITEM = RegistryHelper.registerItem("stripped_charred_log",
			() -> new class_1747(STRIPPED_CHARRED_LOG.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> STRIPPED_CHARRED_WOOD_ITEM = RegistryHelper.registerItem("stripped_charred_wood",
			() -> new class_1747(STRIPPED_CHARRED_WOOD.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> SCORCHED_WOOD_BLOCK_ITEM = RegistryHelper.registerItem("scorched_wood",
			() -> new class_1747(SCORCHED_WOOD_BLOCK.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> STRIPPED_SCORCHED_LOG_ITEM = RegistryHelper.registerItem("stripped_scorched_log",
			() -> new class_1747(STRIPPED_SCORCHED_LOG.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> STRIPPED_SCORCHED_WOOD_ITEM = RegistryHelper.registerItem("stripped_scorched_wood",
			() -> new class_1747(STRIPPED_SCORCHED_WOOD.get(), new class_1792.class_1793()));


	public static final Supplier<class_1792> SMOLDERING_DEBRIS_ITEM = RegistryHelper.registerItem("smoldering_debris",
			() -> new class_1747(TGOverrunVillage.SMOLDERING_DEBRIS.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> CHARRED_STAIRS_ITEM = RegistryHelper.registerItem("charred_stairs",
			() -> new class_1747(CHARRED_STAIRS.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> CHARRED_SLAB_ITEM = RegistryHelper.registerItem("charred_slab",
			() -> new class_1747(CHARRED_SLAB.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> CHARRED_FENCE_ITEM = RegistryHelper.registerItem("charred_fence",
			() -> new class_1747(CHARRED_FENCE.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> CHARRED_FENCE_GATE_ITEM = RegistryHelper.registerItem("charred_fence_gate",
			() -> new class_1747(CHARRED_FENCE_GATE.get(), new class_1792.class_1793()));
	/**
	 * Both door items are built as class_1765, while every other item in this class, trapdoors
	 * included, is a class_1747.
	 */
	public static final Supplier<class_1792> CHARRED_DOOR_ITEM = RegistryHelper.registerItem("charred_door",
			() -> new class_1765(CHARRED_DOOR.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> CHARRED_TRAPDOOR_ITEM = RegistryHelper.registerItem("charred_trapdoor",
			() -> new class_1747(CHARRED_TRAPDOOR.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_STAIRS_ITEM = RegistryHelper.registerItem("scorched_stairs",
			() -> new class_1747(SCORCHED_STAIRS.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> SCORCHED_SLAB_ITEM = RegistryHelper.registerItem("scorched_slab",
			() -> new class_1747(SCORCHED_SLAB.get(), new class_1792.class_1793()));

	public static final Supplier<class_1792> SCORCHED_FENCE_ITEM = RegistryHelper.registerItem("scorched_fence",
			() -> new class_1747(SCORCHED_FENCE.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_FENCE_GATE_ITEM = RegistryHelper.registerItem("scorched_fence_gate",
			() -> new class_1747(SCORCHED_FENCE_GATE.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_DOOR_ITEM = RegistryHelper.registerItem("scorched_door",
			() -> new class_1765(SCORCHED_DOOR.get(), new class_1792.class_1793()));
	public static final Supplier<class_1792> SCORCHED_TRAPDOOR_ITEM = RegistryHelper.registerItem("scorched_trapdoor",
			() -> new class_1747(SCORCHED_TRAPDOOR.get(), new class_1792.class_1793()));

	/**
	 * The type is bound to the block from SMOLDERING_DEBRIS alone, read through get() when this
	 * supplier runs, with SmolderingDebrisBlockEntity::new as the factory and method_11034 given
	 * null; it is declared after the block supplier it reads.
	 */
	public static final Supplier<class_2591<SmolderingDebrisBlockEntity>> SMOLDERING_DEBRIS_BLOCK_ENTITY = RegistryHelper.registerBlockEntity(
			"smoldering_debris_block_entity", () ->
					class_2591.class_2592.method_20528(SmolderingDebrisBlockEntity::new, TGOverrunVillage.SMOLDERING_DEBRIS.get()).method_11034(null)
	);

	/**
	 * Has no body of its own: calling a static method triggers class initialization, which runs
	 * every field initializer above and the static block below in textual order, and does so only
	 * once, the first time the class is initialized.
	 */
	public static void init() {

	}

	/**
	 * Each processor type is a lambda returning the processor's CODEC, so class_3828 is used here
	 * as a single-method interface; these fields are assigned before the static block below reads
	 * them, because static initializers run in textual order.
	 */
	public static class_3828<RuinProcessor> RUIN = () -> RuinProcessor.CODEC;
	public static class_3828<PoolAliasProcessor> POOL_ALIASES = () -> PoolAliasProcessor.CODEC;
	public static class_3828<RemoveWaterloggedProcessor> REMOVE_WATERLOGGED = () -> RemoveWaterloggedProcessor.CODEC;
	public static class_3828<RemoveWaterloggedCryptProcessor> REMOVE_WATERLOGGED_CRYPT = () -> RemoveWaterloggedCryptProcessor.CODEC;

	static {
		// Registers the four processor types under their names; unlike the blocks and items, these
		// calls receive already-built instances rather than suppliers.
		RegistryHelper.registerStructureProcessor("ruin", RUIN);
		RegistryHelper.registerStructureProcessor("pool_aliases", POOL_ALIASES);
		RegistryHelper.registerStructureProcessor("remove_waterlogged", REMOVE_WATERLOGGED);
		RegistryHelper.registerStructureProcessor("remove_waterlogged_crypt", REMOVE_WATERLOGGED_CRYPT);
	}

	/**
	 * Adds each of the 23 item suppliers declared above exactly once, calling get() on each, so it
	 * must run only after the items can be resolved. Charred and scorched planks and logs come
	 * first, then the charred wood set, charred building blocks, scorched wood set, scorched
	 * building blocks, and finally the debris item.
	 */
	public static void addItemsToGroup() {
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_PLANKS_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_LOG_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_PLANKS_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_LOG_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_WOOD_BLOCK_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, STRIPPED_CHARRED_LOG_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, STRIPPED_CHARRED_WOOD_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_STAIRS_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_SLAB_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_FENCE_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_FENCE_GATE_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_DOOR_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, CHARRED_TRAPDOOR_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_WOOD_BLOCK_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, STRIPPED_SCORCHED_LOG_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, STRIPPED_SCORCHED_WOOD_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_STAIRS_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_SLAB_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_FENCE_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_FENCE_GATE_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_DOOR_ITEM.get());
		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SCORCHED_TRAPDOOR_ITEM.get());

		RegistryHelper.addToItemGroup(TGItemGroups.ITEM_GROUP, SMOLDERING_DEBRIS_ITEM.get());
	}
}
