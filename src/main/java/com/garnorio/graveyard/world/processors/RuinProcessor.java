/*
 * Rewrites the block list of a structure piece while it is placed: it either drains the template's
 * water, drops the piece onto the terrain, scatters decorations by cell hash, or runs the full
 * ruin pipeline. The ruin pipeline works on a per-placement Ruin object. Every step reads and
 * rewrites that object's blocks map in a fixed order: collapse, scorch, singe, settle, rubble,
 * embers, decorations, disconnection, draining, sinking and snow cleanup. One random derived from
 * worldSeed and the piece origin drives the rolls, and position hashes drive the rest. result()
 * merges template air, rubble placed outside the template and the ruin's own blocks, then applies
 * the smoldering setting from the mod config.
 */
package com.garnorio.graveyard.world.processors;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.blocks.LongDecoBlock;
import com.garnorio.graveyard.blocks.SmolderingWood;
import com.garnorio.graveyard.blocks.VariantBoneDisplayBlock;
import com.garnorio.graveyard.init.TGOverrunVillage;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1923;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2310;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2382;
import net.minecraft.class_2389;
import net.minecraft.class_2399;
import net.minecraft.class_2429;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2555;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3481;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_3542;
import net.minecraft.class_3828;
import net.minecraft.class_3867;
import net.minecraft.class_4778;
import net.minecraft.class_5425;
import net.minecraft.class_5699;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Turns a structure piece into a collapsed, optionally burnt ruin.
 */
public class RuinProcessor extends class_3491 {
	/**
	 * Defaults under the mod's overrun_village tag folder, used when the settings omit the
	 * matching field. RUBBLE_STONE and the two SCORCHABLE tags have no setting, so they are always
	 * these tags.
	 */
	private static final class_6862<class_2248> DEFAULT_FLOOR_REMAINS = villageTag("floor_remains");
	private static final class_6862<class_2248> DEFAULT_WALL_REMAINS = villageTag("wall_remains");
	private static final class_6862<class_2248> DEFAULT_LONG_REMAINS = villageTag("long_remains");
	private static final class_6862<class_2248> DEFAULT_LITTER = villageTag("litter");
	private static final class_6862<class_2248> RUBBLE_STONE = villageTag("rubble_stone");
	private static final class_6862<class_2248> SCORCHABLE_STONE = villageTag("scorchable_stone");
	private static final class_6862<class_2248> SCORCHABLE_TERRACOTTA = villageTag("scorchable_terracotta");

	// Indices into the charred and scorched wood sets for the variants of the log family.
	private static final int LOG_PART = 1;
	/**
	 * These three parts have no tag in WOOD_PARTS. logKind derives them from a block's registry
	 * name, and woodPart can also return them for blocks already found in the charred or scorched
	 * sets.
	 */
	private static final int WOOD_PART = 7;
	private static final int STRIPPED_LOG_PART = 8;
	private static final int STRIPPED_WOOD_PART = 9;

	// Wood tags, in the index order of the charred and scorched wood sets.
	private static final List<class_6862<class_2248>> WOOD_PARTS = List.of(
		class_3481.field_15471, class_3481.field_23210, class_3481.field_15502, class_3481.field_15468,
		class_3481.field_17619, class_3481.field_25147, class_3481.field_15491);

	/**
	 * Every field is optional and falls back to the default shown. Floats decode only within 0..1
	 * and the remains counts only within 0..16. The group already holds sixteen entries, the most
	 * RecordCodecBuilder's group accepts. For that reason dry, variant and smolder_chance travel
	 * in the nested Extras codec, whose getter rebuilds an Extras from the three flat fields so
	 * encoding gives back the same values.
	 */
	public static final MapCodec<RuinProcessor> CODEC = RecordCodecBuilder.mapCodec(
		instance -> instance.group(Codec.BOOL.optionalFieldOf("collapse", true).forGetter(
			processor -> processor.collapse),
			Codec.floatRange(0, 1).optionalFieldOf("min_severity", 0.15F).forGetter(
				processor -> processor.minSeverity),
			Codec.floatRange(0, 1).optionalFieldOf("max_severity", 0.75F).forGetter(
				processor -> processor.maxSeverity),
			Codec.floatRange(0, 1).optionalFieldOf("burn_chance", 0.5F).forGetter(
				processor -> processor.burnChance),
			Codec.intRange(0, 16).optionalFieldOf("max_floor_remains", 3).forGetter(
				processor -> processor.maxFloorRemains),
			Codec.intRange(0, 16).optionalFieldOf("max_long_remains", 2).forGetter(
				processor -> processor.maxLongRemains),
			class_6862.method_40090(class_7924.field_41254).optionalFieldOf("floor_remains",
				DEFAULT_FLOOR_REMAINS).forGetter(processor -> processor.floorRemains),
			class_6862.method_40090(class_7924.field_41254).optionalFieldOf("wall_remains",
				DEFAULT_WALL_REMAINS).forGetter(processor -> processor.wallRemains),
			class_6862.method_40090(class_7924.field_41254).optionalFieldOf("long_remains",
				DEFAULT_LONG_REMAINS).forGetter(processor -> processor.longRemains),
			class_6862.method_40090(class_7924.field_41254).optionalFieldOf("litter",
				DEFAULT_LITTER).forGetter(processor -> processor.litter),
			Codec.floatRange(0, 1).optionalFieldOf("litter_chance", 0.0F).forGetter(
				processor -> processor.litterChance),
			Codec.BOOL.optionalFieldOf("follows_terrain", false).forGetter(
				processor -> processor.followsTerrain),
			Codec.floatRange(0, 1).optionalFieldOf("remains_chance", 0.0F).forGetter(
				processor -> processor.remainsChance),
			Codec.BOOL.optionalFieldOf("on_ground", false).forGetter(
				processor -> processor.onGround),
			Codec.BOOL.optionalFieldOf("as_unit", false).forGetter(
				processor -> processor.asUnit),
			Extras.CODEC.forGetter(processor -> new Extras(processor.dry, processor.variant,
				processor.smolderChance))).apply(instance, RuinProcessor::new));

	// Extra height an upright log withstands before the slump takes it.
	private static final float LOG_RESISTANCE = 1.5F;

	// Cell size of the value noise that roughens the slump surface.
	private static final int NOISE_CELL = 4;

	// Chance a bite is centred inside the footprint instead of on one of its edges.
	private static final float ROOF_HOLE_CHANCE = 0.25F;
	// Smallest horizontal bite radius.
	private static final float MIN_BITE_RADIUS = 2.5F;
	// How quickly a bite reaches its full depth from its rim.
	private static final float BITE_STEEPNESS = 1.6F;
	// Fallen block counts at which a heap grows to two and three layers.
	private static final int SMALL_HEAP_BLOCKS = 10;
	/**
	 * A bite that brought down 25 piling blocks is at or above SMALL_HEAP_BLOCKS but below this
	 * value, so its heap gets height 2 and radius 3.5.
	 */
	private static final int LARGE_HEAP_BLOCKS = 40;
	// Tallest rubble column.
	private static final int MAX_HEAP_LAYERS = 3;
	// Noise added to each column's rubble amount.
	private static final float HEAP_ROUGHNESS = 0.7F;
	/**
	 * rubbleBlock turns any roll below this into the variant's loose rubble before any other
	 * choice is made.
	 */
	private static final float GRAVEL_CHANCE = 0.2F;
	private static final float STRAY_CHAR_CHANCE = 0.25F;
	// Charring along the collapse edges and the veins spreading from them.
	private static final float BURNT_EDGE_CHAR_CHANCE = 0.9F;
	/**
	 * Used in place of BURNT_EDGE_CHAR_CHANCE when the ruin is not burnt; each block touching the
	 * fracture is charred with this chance.
	 */
	private static final float EDGE_CHAR_CHANCE = 0.5F;
	/**
	 * In a burnt ruin, each fracture-edge block starts a vein with this chance.
	 */
	private static final float VEIN_CHANCE = 0.3F;
	/**
	 * Chance a vein keeps its current heading when that direction is still open.
	 */
	private static final float VEIN_STRAIGHT_CHANCE = 0.6F;
	/**
	 * A fracture vein runs MIN_VEIN_LENGTH plus nextInt(VEIN_LENGTH_SPREAD) steps, so 3 to 8; a
	 * lone vein in a ruin without a fracture runs three times the minimum, 9 steps.
	 */
	private static final int MIN_VEIN_LENGTH = 3;
	private static final int VEIN_LENGTH_SPREAD = 6;
	/**
	 * Number of veins grown from random charrable blocks when a burnt ruin has no fracture; fewer
	 * if none can char.
	 */
	private static final int LONE_SCORCH_MARKS = 3;
	// Chance an unburnt ruin still gets one ember.
	private static final float STRAY_EMBER_CHANCE = 0.1F;
	// Chance a floor block beside an ember turns to magma.
	private static final float MAGMA_CHANCE = 0.35F;
	// Chance remains next to a wall lean against it.
	private static final float WALL_REMAINS_CHANCE = 0.5F;
	// Chance a block beside the fracture or beside char is singed.
	private static final float SINGE_CHANCE = 0.75F;
	private static final float SINGED_RUBBLE_CHANCE = 0.2F;
	/**
	 * An ember spot needs at least this many of its four horizontal neighbours, or the cells under
	 * them, to be heap blocks.
	 */
	private static final int MIN_EMBER_NEIGHBORS = 2;
	// Footprint column counts separating small and large pieces.
	private static final int SMALL_PIECE_COLUMNS = 25;
	/**
	 * isLarge is true from this many columns on; such pieces get up to three bites and three
	 * embers instead of two.
	 */
	private static final int LARGE_PIECE_COLUMNS = 80;
	/**
	 * Square reach around each path block. The corner of the square lies about 4.24 blocks away,
	 * far enough that featherPathEdges' chance there stays below zero unless the noise lifts it.
	 */
	private static final int FEATHER_REACH = 3;
	/**
	 * Chance, by position hash, that a path block on the edge of the piece's footprint is replaced
	 * by a feathered block.
	 */
	private static final float PATH_FRAY_CHANCE = 0.2F;
	// Farthest a lone column or a whole unit is moved to meet the ground.
	private static final int MAX_SINK = 3;
	// Tallest lone column that is still sunk.
	private static final int MAX_LONE_STACK = 2;
	// Thresholds choosing the block of a feathered path edge.
	private static final float FEATHER_PATH_CHANCE = 0.25F;
	/**
	 * featherState rolls below this, other than the path case near the path, give one dirt block;
	 * higher rolls give the other.
	 */
	private static final float FEATHER_COARSE_DIRT_CHANCE = 0.75F;
	// How far above and below the base the ground search for a column runs.
	private static final int GROUND_SEARCH_UP = 2;
	/**
	 * Together with GROUND_SEARCH_UP, the search tests seven heights for a column: base + 2 down
	 * to base - 4.
	 */
	private static final int GROUND_SEARCH_DOWN = 4;
	// Marks a column with no ground in reach.
	private static final int NO_GROUND = Integer.MIN_VALUE;

	// Offsets the smolder roll from the other position hashes.
	private static final long SMOLDER_SEED = 0x5EED5A0BL;

	/**
	 * Builds a block tag key in the block registry under the mod's overrun_village path.
	 */
	private static class_6862<class_2248> villageTag(String name) {
		return class_6862.method_40092(class_7924.field_41254, Graveyard.id("overrun_village/" + name));
	}

	/**
	 * Whether collapse bites are cut at all; when false, scorching still runs but without a
	 * fracture to follow.
	 */
	private final boolean collapse;
	/**
	 * Severity is interpolated between min and max by one random roll and scales both the bite
	 * radius and the bite depth.
	 */
	private final float minSeverity;
	private final float maxSeverity;
	/**
	 * Chance the whole ruin counts as burnt; it changes char chances, veins, rubble materials and
	 * ember counts.
	 */
	private final float burnChance;
	private final int maxFloorRemains;
	private final int maxLongRemains;
	private final class_6862<class_2248> floorRemains;
	private final class_6862<class_2248> wallRemains;
	private final class_6862<class_2248> longRemains;
	private final class_6862<class_2248> litter;
	private final float litterChance;
	/**
	 * Sends the piece down the decoration-only path with cell-hashed scatter and path feathering,
	 * and makes floor cells use each column's own bottom.
	 */
	private final boolean followsTerrain;
	private final float remainsChance;
	/**
	 * Skips the ruin entirely and only moves the piece onto the ground; asUnit is read only on
	 * this path.
	 */
	private final boolean onGround;
	private final boolean asUnit;
	/**
	 * dry, variant and smolderChance arrive packed in Extras and are unpacked here; the codec
	 * packs them again when encoding.
	 */
	private final DryMode dry;
	private final Variant variant;
	private final float smolderChance;

	public RuinProcessor(
		boolean collapse, float minSeverity, float maxSeverity, float burnChance,
		int maxFloorRemains, int maxLongRemains,
		class_6862<class_2248> floorRemains, class_6862<class_2248> wallRemains, class_6862<class_2248> longRemains,
		class_6862<class_2248> litter, float litterChance, boolean followsTerrain, float remainsChance,
		boolean onGround, boolean asUnit, Extras extras) {
		this.collapse = collapse;
		this.minSeverity = minSeverity;
		this.maxSeverity = maxSeverity;
		this.burnChance = burnChance;
		this.maxFloorRemains = maxFloorRemains;
		this.maxLongRemains = maxLongRemains;
		this.floorRemains = floorRemains;
		this.wallRemains = wallRemains;
		this.longRemains = longRemains;
		this.litter = litter;
		this.litterChance = litterChance;
		this.followsTerrain = followsTerrain;
		this.remainsChance = remainsChance;
		this.onGround = onGround;
		this.asUnit = asUnit;
		this.dry = extras.dry();
		this.variant = extras.variant();
		this.smolderChance = extras.smolderChance();
	}

	/**
	 * Chooses one of four exclusive paths per call. Drying can come first and may end the call.
	 * Next onGround, then followsTerrain, then the full ruin pipeline.
	 */
	@Override
	public List<class_3499.class_3501> method_49887(class_5425 world, class_2338 pos,
		class_2338 pivot, List<class_3499.class_3501> originalBlockInfos,
		List<class_3499.class_3501> currentBlockInfos, class_3492 data) {
		// An empty list returns at once, so neither the drying pass nor the Ruin bounds work on a
		// piece with no cells.
		if (currentBlockInfos.isEmpty()) {
			return currentBlockInfos;
		}
		// Drying runs before any other mode, so ground dropping and ruining see the drained
		// states.
		if (dry != DryMode.OFF) {
			currentBlockInfos = dried(originalBlockInfos, currentBlockInfos, pos, data);
			if (dry == DryMode.ONLY) {
				return currentBlockInfos;
			}
		}
		if (onGround) {
			return dropToGround(world, currentBlockInfos, data, asUnit);
		}
		// The random is derived from worldSeed and then from the piece origin, so the same piece
		// at the same spot in the same world gives the same ruin.
		long worldSeed = world.method_8410().method_8412();
		class_5819 random = class_5819.method_43049(worldSeed).method_38421().method_38419(pos);
		Ruin ruin = new Ruin(world, currentBlockInfos, data, random, followsTerrain, variant, smolderChance);

		// Terrain-following pieces get only the cell-hashed scatter and path feathering; nothing
		// is collapsed, charred or piled.
		if (followsTerrain) {
			ruin.scatterByCell(members(litter), litterChance, members(floorRemains), remainsChance);
			ruin.featherPathEdges(worldSeed);
			return ruin.result();
		}

		// The burn roll is drawn before the severity roll, and every later step draws from the
		// same random. Reordering or adding draws changes the ruin produced for every existing
		// seed.
		boolean burnt = random.method_43057() < burnChance;
		if (collapse) {
			// Severity is a linear interpolation between minSeverity and maxSeverity. With the
			// defaults 0.15 and 0.75, a roll of 0.5 gives 0.45.
			ruin.collapse(class_3532.method_16439(random.method_43057(), minSeverity, maxSeverity));
		}
		// The order is fixed. Scorch reads the fallen cells that collapse recorded, and singe
		// reads the char that scorch left. Settle then removes blocks that lost support.
		// pileRubble consumes the heaps and debris from collapse. placeEmbers needs the rubble
		// tops and heap blocks that pileRubble recorded.
		ruin.scorch(burnt);
		ruin.singe();
		ruin.settle();
		ruin.pileRubble(burnt);
		ruin.placeEmbers(burnt);
		ruin.scatterLitter(members(litter), litterChance);
		// Pieces under SMALL_PIECE_COLUMNS get no long remains and at most one floor remain; the
		// decorations land on floor cells that may already hold rubble.
		ruin.placeLongRemains(members(longRemains), ruin.isSmall() ? 0 : maxLongRemains);
		ruin.placeRemains(members(floorRemains), members(wallRemains),
			ruin.isSmall() ? Math.min(1, maxFloorRemains) : maxFloorRemains);
		// Disconnection runs after every placement so walls and fences see the final heaps and
		// removals; draining, sinking and snow cleanup come last.
		ruin.disconnect();
		ruin.drain();
		ruin.sinkLoneColumns();
		ruin.dropOrphanSnow();
		return ruin.result();
	}

	/**
	 * Dries the cells that held water in the template: water becomes mud or air, waterlogged blocks lose their water.
	 */
	private static List<class_3499.class_3501> dried(List<class_3499.class_3501> originals,
		List<class_3499.class_3501> infos, class_2338 origin, class_3492 data) {
		// Wet cells are found in the original template: each local position is transformed with
		// the placement data and offset by the origin so it matches the positions in infos. A cell
		// counts when it is water or has the waterlogged property set.
		Set<class_2338> wet = new HashSet<>();
		for (class_3499.class_3501 info : originals) {
			class_2680 state = info.comp_1342();
			if (state.method_27852(class_2246.field_10382)
					|| state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
				wet.add(class_3499.method_15171(data, info.comp_1341()).method_10081(origin));
			}
		}
		// The position-to-state map lets leavesMud inspect the neighbours of a water cell within
		// the current list.
		Map<class_2338, class_2680> states = new HashMap<>();
		for (class_3499.class_3501 info : infos) {
			states.put(info.comp_1341(), info.comp_1342());
		}
		List<class_3499.class_3501> result = new ArrayList<>(infos.size());
		for (class_3499.class_3501 info : infos) {
			class_2680 state = info.comp_1342();
			// Cells that were dry in the original template pass through untouched, even if an
			// earlier processor changed them.
			if (!wet.contains(info.comp_1341())) {
				result.add(info);
			} else if (state.method_27852(class_2246.field_10382)) {
				// Water that is still water becomes mud or air, as leavesMud decides.
				class_2248 left = leavesMud(states, info.comp_1341()) ? class_2246.field_37576 : class_2246.field_10124;
				result.add(new class_3499.class_3501(info.comp_1341(), left.method_9564(), info.comp_1343()));
			} else if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
				result.add(new class_3499.class_3501(info.comp_1341(),
					state.method_11657(class_2741.field_12508, false), info.comp_1343()));
			} else {
				result.add(info);
			}
		}
		return result;
	}

	/**
	 * Whether a drained water cell leaves mud: at the bottom of the piece unless more water sits above, or on a solid
	 * floor with a solid block beside it.
	 */
	private static boolean leavesMud(Map<class_2338, class_2680> states, class_2338 pos) {
		// No cell below within the piece means the water sits on the piece's bottom layer. It
		// leaves mud unless water stands directly above it, so only the lowest cell of a deeper
		// column of water turns to mud.
		class_2680 below = states.get(pos.method_10074());
		if (below == null) {
			class_2680 above = states.get(pos.method_10084());
			return above == null || !above.method_27852(class_2246.field_10382);
		}
		// Air, water or the third listed block below means no solid floor, so no mud.
		if (below.method_26215() || below.method_27852(class_2246.field_10382)
				|| below.method_27852(class_2246.field_10369)) {
			return false;
		}
		// With a solid floor, any non-air horizontal neighbour is enough, water included. A lone
		// water cell on a floor with only air around it drains to air.
		for (class_2350 side : class_2350.class_2353.field_11062) {
			class_2680 beside = states.get(pos.method_10093(side));
			if (beside != null && !beside.method_26215()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves each column of the piece onto the ground below or above it. Columns without ground in reach are not
	 * placed.
	 */
	private static List<class_3499.class_3501> dropToGround(class_5425 world,
		List<class_3499.class_3501> infos, class_3492 data, boolean asUnit) {
		// Without a chunk bounding box the piece is returned as it came, air cells included.
		class_3341 chunkBox = data.method_15124();
		if (chunkBox == null) {
			return infos;
		}
		// Lowest solid block of the piece; every column is shifted relative to it.
		int base = Integer.MAX_VALUE;
		boolean oneUnit = false;
		// Air cells are left out of the output entirely in both ground-dropping modes; only solid
		// blocks are moved or kept.
		List<class_3499.class_3501> solid = new ArrayList<>(infos);
		solid.removeIf(info -> info.comp_1342().method_26215());
		for (class_3499.class_3501 info : solid) {
			base = Math.min(base, info.comp_1341().method_10264());
			// Any long decoration in the piece switches on the all-or-nothing rule below.
			oneUnit |= info.comp_1342().method_26204() instanceof LongDecoBlock;
		}
		if (asUnit) {
			return dropAsUnit(world, solid, base);
		}
		// One shift per column, computed once from the shared base, so the blocks of a column keep
		// their spacing. Columns outside the chunk box get no entry.
		Map<Long, Integer> shifts = new HashMap<>();
		for (class_3499.class_3501 info : solid) {
			class_2338 pos = info.comp_1341();
			long column = class_1923.method_8331(pos.method_10263(), pos.method_10260());
			if (isColumnIn(chunkBox, pos.method_10263(), pos.method_10260()) && !shifts.containsKey(column)) {
				shifts.put(column, groundShift(world, pos.method_10263(), base, pos.method_10260()));
			}
		}
		// A piece holding a long decoration moves only if every column finds the same shift; otherwise none of it is
		// placed.
		Integer unitShift = null;
		if (oneUnit && !shifts.isEmpty()) {
			Set<Integer> distinct = new HashSet<>(shifts.values());
			// For shifts of -1, -1 and 0 the distinct set is {-1, 0}, so nothing is placed; a
			// single column without ground also drops the whole piece.
			if (distinct.size() > 1 || distinct.contains(NO_GROUND)) {
				return new ArrayList<>();
			}
			unitShift = distinct.iterator().next();
		}

		List<class_3499.class_3501> result = new ArrayList<>();
		// Where each settled cell came from in the template, for reconnecting fences and panes below.
		Map<class_2338, class_2338> origins = new HashMap<>();
		for (class_3499.class_3501 info : solid) {
			class_2338 pos = info.comp_1341();
			// A missing shift means the column lies outside the chunk box, and it stays at its
			// template height; NO_GROUND columns are left out.
			Integer shift = unitShift != null ? unitShift
				: shifts.get(class_1923.method_8331(pos.method_10263(), pos.method_10260()));
			if (shift == null) {
				result.add(info);
				origins.put(pos, pos);
			} else if (shift != NO_GROUND) {
				result.add(new class_3499.class_3501(pos.method_10086(shift), info.comp_1342(), info.comp_1343()));
				origins.put(pos.method_10086(shift), pos);
			}
		}
		// The origins map lets reconnected tell which neighbours existed in the template before
		// the move.
		return reconnected(result, origins, solid, data, chunkBox);
	}

	/**
	 * Recomputes fence and pane connections after the columns were moved to different heights.
	 */
	private static List<class_3499.class_3501> reconnected(
		List<class_3499.class_3501> placed, Map<class_2338, class_2338> origins,
		List<class_3499.class_3501> template, class_3492 data, class_3341 chunkBox) {
		// Indexes the placed states by their new positions and the template's solid cells by their
		// old ones.
		Map<class_2338, class_2680> states = new HashMap<>();
		for (var info : placed) {
			states.put(info.comp_1341(), info.comp_1342());
		}
		Set<class_2338> templateCells = new HashSet<>();
		for (var info : template) {
			templateCells.add(info.comp_1341());
		}
		List<class_3499.class_3501> result = new ArrayList<>();
		// Only the two connecting block kinds tested here are changed; every other state passes
		// through as it is.
		for (var info : placed) {
			class_2680 state = info.comp_1342();
			if (state.method_26204() instanceof class_2389 || state.method_26204() instanceof class_2354) {
				for (class_2350 side : class_2350.class_2353.field_11062) {
					// The side as it faces in the world.
					class_2350 toward = data.method_15113().method_10503(data.method_15114().method_10343(side));
					class_2338 beside = info.comp_1341().method_10093(toward);
					// Neighbours outside the chunk are left as they were.
					if (!isColumnIn(chunkBox, beside.method_10263(), beside.method_10260())) {
						continue;
					}
					class_2680 neighbor = states.get(beside);
					// Every placed cell has an origins entry, so this looks up whether the
					// template held a solid block beside the cell's original position.
					boolean inTemplate = templateCells.contains(origins.get(info.comp_1341()).method_10093(toward));
					if (neighbor != null) {
						// The neighbour's state is mirrored and rotated the same way before the
						// connection test, so both states are compared in world orientation.
						class_2680 placedNeighbor = neighbor.method_26185(data.method_15114())
							.method_26186(data.method_15113());
						state = state.method_11657(class_2429.field_11329.get(side),
							connectsTo(state, placedNeighbor, toward));
					} else if (inTemplate) {
						// A neighbour the template had but that was not placed no longer connects.
						state = state.method_11657(class_2429.field_11329.get(side), false);
					}
				}
			}
			// The original info is reused when no property changed, keeping its block entity data.
			result.add(state == info.comp_1342() ? info
				: new class_3499.class_3501(info.comp_1341(), state, info.comp_1343()));
		}
		return result;
	}

	/**
	 * The solid-side test runs against an empty block view at the origin and checks the
	 * neighbour's face that points back at this block. Blocks of neither kind never connect.
	 */
	private static boolean connectsTo(class_2680 state, class_2680 neighbor, class_2350 direction) {
		boolean sideSolid = neighbor.method_26206(class_2682.field_12294, class_2338.field_10980,
			direction.method_10153());
		if (state.method_26204() instanceof class_2354 fence) {
			return fence.method_10184(neighbor, sideSolid, direction);
		}
		return state.method_26204() instanceof class_2389 pane && pane.method_10281(neighbor, sideSolid);
	}

	/**
	 * Moves the whole piece by one shift so it meets the surface, unless that is more than MAX_SINK away.
	 */
	private static List<class_3499.class_3501> dropAsUnit(class_5425 world,
		List<class_3499.class_3501> solid, int base) {
		// The first block on the bottom layer decides the shift for the whole piece.
		int shift = 0;
		// The first block in list order on the bottom layer is the anchor, and the shift is the
		// heightmap height at its column minus the base. With base 64 and height 62 the piece
		// moves down 2; with height 60 the difference of -4 exceeds MAX_SINK and the shift stays
		// 0.
		for (class_3499.class_3501 anchor : solid) {
			if (anchor.comp_1341().method_10264() == base) {
				int toTerrain = world.method_8624(class_2902.class_2903.field_13194,
					anchor.comp_1341().method_10263(), anchor.comp_1341().method_10260()) - base;
				shift = Math.abs(toTerrain) <= MAX_SINK ? toTerrain : 0;
				break;
			}
		}
		List<class_3499.class_3501> placed = new ArrayList<>();
		// Unlike the per-column path, the chunk box is not checked here and every solid block
		// receives the same shift.
		for (class_3499.class_3501 info : solid) {
			placed.add(new class_3499.class_3501(info.comp_1341().method_10086(shift), info.comp_1342(),
				info.comp_1343()));
		}
		return placed;
	}

	private static int groundShift(class_5425 world, int x, int base, int z) {
		// Walks down from above the base and returns the offset of the first open cell standing on ground.
		boolean blocked = isGround(world, new class_2338(x, base + GROUND_SEARCH_UP, z));
		for (int y = base + GROUND_SEARCH_UP; y >= base - GROUND_SEARCH_DOWN; y--) {
			boolean onGround = isGround(world, new class_2338(x, y - 1, z));
			if (onGround && !blocked) {
				return y - base;
			}
			blocked = onGround;
		}
		return NO_GROUND;
	}

	/**
	 * Path blocks and blocks with a sturdy top face.
	 */
	private static boolean isGround(class_5425 world, class_2338 pos) {
		// A cell counts as ground when it holds a path block or has a sturdy top face in the
		// world.
		class_2680 state = world.method_8320(pos);
		return state.method_27852(class_2246.field_10194) || state.method_26206(world, pos, class_2350.field_11036);
	}

	private static boolean isColumnIn(class_3341 box, int x, int z) {
		// Inclusive bounds on x and z only; height is never tested.
		return x >= box.method_35415() && x <= box.method_35418() && z >= box.method_35417() && z <= box.method_35420();
	}

	/**
	 * Resolves the tag's members from the block registry at call time. An empty tag gives an empty
	 * list, which every placement step treats as nothing to place.
	 */
	private static List<class_2248> members(class_6862<class_2248> tag) {
		List<class_2248> blocks = new ArrayList<>();
		for (class_6880<class_2248> entry : class_7923.field_41175.method_40286(tag)) {
			blocks.add(entry.comp_349());
		}
		return blocks;
	}

	@Override
	protected class_3828<?> method_16772() {
		// Returns the processor type registered as RUIN.
		return TGOverrunVillage.RUIN;
	}

	/**
	 * Serialized by its lowercase name through method_15434, which the Extras codec uses for the
	 * dry field.
	 */
	public enum DryMode implements class_3542 {
		/** Leave the template's water as it is. */
		OFF("off"),
		/** Dry the template's water, then ruin the piece. */
		ON("on"),
		/** Dry the template's water and change nothing else. */
		ONLY("only");

		private final String name;

		DryMode(String name) {
			this.name = name;
		}

		@Override
		public String method_15434() {
			return name;
		}
	}

	/**
	 * Optional settings kept in their own codec group.
	 */
	private record Extras(DryMode dry, Variant variant, float smolderChance) {
		/**
		 * Defaults leave water as it is, use Variant.DEFAULT, and a smolder chance of 0, which
		 * keeps result() from ever setting smoldering.
		 */
		static final MapCodec<Extras> CODEC = RecordCodecBuilder.mapCodec(
			instance -> instance.group(class_3542.method_28140(DryMode::values).optionalFieldOf("dry",
				DryMode.OFF).forGetter(Extras::dry),
				Variant.CODEC.optionalFieldOf("variant", Variant.DEFAULT).forGetter(Extras::variant),
				Codec.floatRange(0, 1).optionalFieldOf("smolder_chance", 0.0F).forGetter(
					Extras::smolderChance)).apply(instance, Extras::new));
	}

	/**
	 * Materials a ruin uses for charred stone and rubble, and which kinds of rubble it piles.
	 */
	public record Variant(List<class_2248> charStone, class_2248 stoneFallback, class_2248 stoneCap,
		class_2248 looseRubble, boolean scorchTerracotta, boolean woodRubble, boolean rubble) {
		/**
		 * Charred stone is a single block, terracotta is not scorched, and both wood rubble and
		 * rubble are enabled.
		 */
		public static final Variant DEFAULT = new Variant(List.of(class_2246.field_23869),
			class_2246.field_10445, class_2246.field_10351, class_2246.field_10255, false, true, true);

		/**
		 * Every field falls back to the matching field of DEFAULT, so a partial variant object
		 * only overrides what it names.
		 */
		public static final Codec<Variant> CODEC = RecordCodecBuilder.create(
			instance -> instance.group(class_5699.method_36973(class_7923.field_41175.method_39673().listOf())
				.optionalFieldOf("char_stone", DEFAULT.charStone).forGetter(Variant::charStone),
				class_7923.field_41175.method_39673().optionalFieldOf("stone_fallback", DEFAULT.stoneFallback)
					.forGetter(Variant::stoneFallback),
				class_7923.field_41175.method_39673().optionalFieldOf("stone_cap", DEFAULT.stoneCap).forGetter(
					Variant::stoneCap),
				class_7923.field_41175.method_39673().optionalFieldOf("loose_rubble", DEFAULT.looseRubble)
					.forGetter(Variant::looseRubble),
				Codec.BOOL.optionalFieldOf("scorch_terracotta", DEFAULT.scorchTerracotta).forGetter(
					Variant::scorchTerracotta),
				Codec.BOOL.optionalFieldOf("wood_rubble", DEFAULT.woodRubble).forGetter(Variant::woodRubble),
				Codec.BOOL.optionalFieldOf("rubble", DEFAULT.rubble).forGetter(Variant::rubble)).apply(instance,
					Variant::new));
	}

	/**
	 * An elliptical dent cut down from the top of the piece.
	 */
	private record Bite(float x, float z, float radiusX, float radiusZ, float depth) {
		/**
		 * inside is 1 at the centre and 0 on the rim of the ellipse. With centre (10, 10), radii 5
		 * and depth 6, block (13, 10) gives inside 0.64, times 1.6 is about 1.02, clamped to 1, so
		 * depth 6. Block (14, 10) gives inside 0.36, hence depth about 3.46. Blocks outside give
		 * 0.
		 */
		float depthAt(int blockX, int blockZ) {
			float dx = (blockX - x) / radiusX;
			float dz = (blockZ - z) / radiusZ;
			float inside = 1 - dx * dx - dz * dz;
			return inside <= 0 ? 0 : depth * Math.min(1, BITE_STEEPNESS * inside);
		}
	}

	/**
	 * A rubble mound centre with its layer count and a radius set to height plus 1.5 by collapse.
	 */
	private record Heap(float x, float z, int height, float radius) {}

	/** An ember placed on rubble, with what it replaced so it can be put back. */
	private record Ember(class_2338 spot, class_3499.class_3501 replaced, class_3499.class_3501 cap) {}

	/**
	 * Working state for one placement.
	 */
	private static final class Ruin {
		/**
		 * Solid cells keyed by position. Insertion order fixes iteration order, and with it the
		 * order of random draws, for a given input list.
		 */
		private final Map<class_2338, class_3499.class_3501> blocks = new LinkedHashMap<>();
		// Air cells of the template, passed through unchanged.
		private final List<class_3499.class_3501> air = new ArrayList<>();
		// Rubble placed inside the template.
		private final Set<class_2338> heapBlocks = new HashSet<>();
		// Blocks placed in the world outside the template's own cells.
		private final Map<class_2338, class_3499.class_3501> outside = new LinkedHashMap<>();
		// Solid cells as the template had them, before any change.
		private final Set<class_2338> templateBlocks;
		/**
		 * Every template cell, air included; isDisconnected and dropOrphanSnow use it to tell
		 * template cells from the world.
		 */
		private final Set<class_2338> templateCells = new HashSet<>();
		// Rubble-material cells the collapse removed.
		private final Set<class_2338> fallen = new HashSet<>();
		// First collapsed block per column, the material its rubble copies.
		private final Map<Long, class_2680> debris = new LinkedHashMap<>();
		/**
		 * Filled by collapse and consumed by pileRubble.
		 */
		private final List<Heap> heaps = new ArrayList<>();
		/**
		 * The top rubble block of each column piled on the template floor; these are the ember
		 * candidates.
		 */
		private final List<class_2338> rubble = new ArrayList<>();
		/**
		 * Records each placed ember so result() can put back what it replaced when smoldering is
		 * off.
		 */
		private final List<Ember> embers = new ArrayList<>();
		// Lowest solid block per footprint column.
		private final Map<Long, Integer> columnBottoms = new HashMap<>();
		/**
		 * The four rubble materials are fixed once from the template's most common wood and stone.
		 */
		private final class_2680 woodRubble;
		private final class_2680 woodCap;
		private final class_2680 stoneRubble;
		private final class_2680 stoneCap;
		private final class_5425 world;
		private final class_3492 data;

		/**
		 * Bounds of the solid blocks only; they stay at these sentinels if every cell is air.
		 */
		private int minX = Integer.MAX_VALUE;
		private int minY = Integer.MAX_VALUE;
		private int minZ = Integer.MAX_VALUE;
		private int maxX = Integer.MIN_VALUE;
		private int maxY = Integer.MIN_VALUE;
		private int maxZ = Integer.MIN_VALUE;
		private final class_5819 random;
		private final boolean followsTerrain;
		private final Variant variant;
		private final float smolderChance;

		/**
		 * Air cells are set aside, solid cells fill blocks, and each footprint column records its
		 * lowest solid y while the bounds grow.
		 */
		Ruin(class_5425 world, List<class_3499.class_3501> infos, class_3492 data,
			class_5819 random, boolean followsTerrain, Variant variant, float smolderChance) {
			this.world = world;
			this.smolderChance = smolderChance;
			this.variant = variant;
			this.data = data;
			this.random = random;
			this.followsTerrain = followsTerrain;
			for (class_3499.class_3501 info : infos) {
				templateCells.add(info.comp_1341());
				if (info.comp_1342().method_26215()) {
					air.add(info);
					continue;
				}
				class_2338 pos = info.comp_1341();
				blocks.put(pos, info);
				columnBottoms.merge(class_1923.method_8331(pos.method_10263(), pos.method_10260()), pos.method_10264(),
					Math::min);
				minX = Math.min(minX, pos.method_10263());
				minY = Math.min(minY, pos.method_10264());
				minZ = Math.min(minZ, pos.method_10260());
				maxX = Math.max(maxX, pos.method_10263());
				maxY = Math.max(maxY, pos.method_10264());
				maxZ = Math.max(maxZ, pos.method_10260());
			}
			this.templateBlocks = new HashSet<>(blocks.keySet());

			// Prefers the most common block of the first wood tag. Failing that, it takes the
			// planks named after the most common block of the second tag; planksOf turns a missing
			// or unmatched name into its fallback.
			class_2248 planks = dominantBlock(infos, class_3481.field_15471, null);
			if (planks == null) {
				planks = planksOf(dominantBlock(infos, class_3481.field_23210, null));
			}
			// Stone rubble copies the most common rubble stone of the template, or the variant's
			// fallback when there is none.
			class_2248 stone = dominantBlock(infos, RUBBLE_STONE, variant.stoneFallback());
			woodRubble = planks.method_9564();
			// Caps are the slab named after the chosen material, with a fixed slab or the
			// variant's cap when no such slab is registered.
			woodCap = slabOf(planks, class_2246.field_10119).method_9564();
			stoneRubble = stone.method_9564();
			stoneCap = slabOf(stone, variant.stoneCap()).method_9564();
		}

		/** The most common block of the tag in the template; ties go to the smallest id. */
		private static class_2248 dominantBlock(List<class_3499.class_3501> infos, class_6862<class_2248> tag,
			class_2248 fallback) {
			// Counts blocks of the tag across all infos, air entries included in the scan; an
			// empty count map returns the fallback, which may be null.
			Map<class_2248, Integer> counts = new HashMap<>();
			for (class_3499.class_3501 info : infos) {
				if (info.comp_1342().method_26164(tag)) {
					counts.merge(info.comp_1342().method_26204(), 1, Integer::sum);
				}
			}
			return counts.entrySet().stream().max(Map.Entry.<class_2248, Integer>comparingByValue()
				.thenComparing(entry -> class_7923.field_41175.method_10221(entry.getKey()).toString(),
					Comparator.reverseOrder())).map(Map.Entry::getKey).orElse(fallback);
		}

		/** The planks named after the log, or oak planks when there are none. */
		private static class_2248 planksOf(class_2248 log) {
			if (log == null) {
				return class_2246.field_10161;
			}
			class_2960 id = class_7923.field_41175.method_10221(log);
			// For stripped_birch_log the stem is birch, so the result is birch_planks in the same
			// namespace; a name not registered gives the fallback planks.
			String stem = id.method_12832().replaceFirst("^stripped_", "").replaceFirst("_(log|wood)$", "");
			return class_7923.field_41175.method_17966(class_2960.method_60655(id.method_12836(),
				stem + "_planks")).orElse(class_2246.field_10161);
		}

		private static class_2248 slabOf(class_2248 block, class_2248 fallback) {
			class_2960 id = class_7923.field_41175.method_10221(block);
			String path = id.method_12832();
			// oak_planks gives oak_slab, stone_bricks gives stone_brick_slab, and any other path
			// gets _slab appended. An unregistered result returns the fallback.
			String stem = path.endsWith("_planks") ? path.substring(0, path.length() - "_planks".length())
				: path.endsWith("_bricks") ? path.substring(0, path.length() - "s".length())
				: path;
			return class_7923.field_41175.method_17966(class_2960.method_60655(id.method_12836(),
				stem + "_slab")).orElse(fallback);
		}

		/**
		 * columnBottoms is only filled in the constructor, so the size classes come from the
		 * template footprint and do not change as blocks fall. A 5 by 5 footprint of 25 columns is
		 * not small.
		 */
		boolean isSmall() {
			return columnBottoms.size() < SMALL_PIECE_COLUMNS;
		}

		boolean isLarge() {
			return columnBottoms.size() >= LARGE_PIECE_COLUMNS;
		}

		List<class_3499.class_3501> result() {
			Map<class_2338, class_3499.class_3501> result = new LinkedHashMap<>();
			// Later entries win: template air, then the blocks outside, then the ruin's own blocks.
			for (class_3499.class_3501 info : air) {
				result.put(info.comp_1341(), info);
			}
			result.putAll(outside);
			result.putAll(blocks);
			// With smoldering disabled the embers are put back to what they replaced.
			if (!smolderingAllowed()) {
				quenchEmbers(result);
			}
			// The smoldering pass visits every entry, including rubble outside the template, but
			// changes only charred wood that has the smoldering property.
			if (smolderChance > 0 && smolderingAllowed()) {
				result.replaceAll((pos, info) -> smoldering(info));
			}
			return new ArrayList<>(result.values());
		}

		private void quenchEmbers(Map<class_2338, class_3499.class_3501> result) {
			for (Ember ember : embers) {
				class_3499.class_3501 standing = result.get(ember.spot());
				// An ember is put back only if smoldering debris still stands on its spot, so a
				// later step that replaced it wins.
				if (standing != null && standing.comp_1342().method_27852(TGOverrunVillage.SMOLDERING_DEBRIS.get())) {
					result.put(ember.spot(), ember.replaced());
				}
				class_3499.class_3501 atCap = ember.cap() == null ? null : result.get(ember.cap().comp_1341());
				// The cap above the ember returns only to an empty or air cell, so nothing placed
				// there afterwards is overwritten.
				if (ember.cap() != null && (atCap == null || atCap.comp_1342().method_26215())) {
					result.put(ember.cap().comp_1341(), ember.cap());
				}
			}
		}

		private static boolean smolderingAllowed() {
			// Read from the mod config on every call; when the flag is absent, smoldering is
			// allowed.
			return Graveyard.getConfig().flag("smolderingBlocksInVillages", true);
		}

		private static boolean isCharredWood(class_2680 state) {
			// Counts the charred wood set and also the charred door, which that set check does not
			// cover.
			return indexIn(TGOverrunVillage.CHARRED_WOOD, state) >= 0
				|| state.method_27852(TGOverrunVillage.CHARRED_DOOR.get());
		}

		/**
		 * Sets charred wood smoldering by a position hash; the upper half of a door hashes its lower half's position so
		 * both halves agree.
		 */
		private class_3499.class_3501 smoldering(class_3499.class_3501 info) {
			class_2680 state = info.comp_1342();
			if (!state.method_28498(SmolderingWood.SMOLDERING) || !isCharredWood(state)) {
				return info;
			}
			class_2338 anchor = info.comp_1341();
			class_2338 hashed = state.method_28498(class_2741.field_12533)
				&& state.method_11654(class_2741.field_12533) == class_2756.field_12609
					? anchor.method_10074() : anchor;
			// Adding SMOLDER_SEED to the y coordinate keeps this roll independent of the other
			// position hashes. With smolderChance 0.3, about three in ten qualifying blocks
			// smolder.
			if (hash(SMOLDER_SEED + hashed.method_10264(), hashed.method_10263(), hashed.method_10260())
					< smolderChance) {
				return new class_3499.class_3501(anchor,
					state.method_11657(SmolderingWood.SMOLDERING, true), info.comp_1343());
			}
			return info;
		}

		/**
		 * Cuts one to three bites into the piece and records a heap for the blocks each bite brought down.
		 */
		void collapse(float severity) {
			// Small pieces get one bite, medium pieces one or two, and large pieces one to three.
			int count = isSmall() ? 1 : 1 + random.method_43048(isLarge() ? 3 : 2);
			List<Bite> bites = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				bites.add(randomBite(severity));
			}
			// The noise seed is drawn after the bites so every block in this call uses one shared
			// noise field.
			long noiseSeed = random.method_43055();
			// Running sum and count of the piling blocks per bite, for the heap centres.
			float[] sumX = new float[count];
			float[] sumZ = new float[count];
			int[] fallenBlocks = new int[count];
			// Iterates over a copy because blocks are removed during the loop.
			for (class_3499.class_3501 info : new ArrayList<>(blocks.values())) {
				class_2338 pos = info.comp_1341();
				// The bottom layer never falls, nor do protected blocks, so every column keeps its
				// floor.
				if (pos.method_10264() <= minY || isProtected(info)) {
					continue;
				}

				// Each block belongs to the bite that cuts deepest at its column; a block outside
				// every bite is kept.
				int deepest = -1;
				float depth = 0;
				for (int i = 0; i < count; i++) {
					float candidate = bites.get(i).depthAt(pos.method_10263(), pos.method_10260());
					if (candidate > depth) {
						depth = candidate;
						deepest = i;
					}
				}
				if (deepest < 0) {
					continue;
				}

				// With maxY 70, depth 4 and noise 0.5 the surface is 65.5, so a block at 66 falls
				// and one at 65 stays. An upright log at 66 adds 1.5, raising its limit to 67, so
				// it stays.
				float surface = maxY - depth - valueNoise(noiseSeed, pos.method_10263(), pos.method_10260());
				if (pos.method_10264() <= surface + resistance(info.comp_1342())) {
					continue;
				}

				blocks.remove(pos);
				// Removed rubble material marks the fracture for scorching.
				if (isRubbleMaterial(info.comp_1342())) {
					fallen.add(pos);
				}
				// Only materials that pile feed the rubble heaps.
				if (piles(info.comp_1342())) {
					// Only the first piling block met in each column is kept as the debris that
					// rubble there copies.
					debris.putIfAbsent(class_1923.method_8331(pos.method_10263(), pos.method_10260()),
						info.comp_1342());
					sumX[deepest] += pos.method_10263();
					sumZ[deepest] += pos.method_10260();
					fallenBlocks[deepest]++;
				}
			}
			for (int i = 0; i < count; i++) {
				if (fallenBlocks[i] > 0) {
					Bite bite = bites.get(i);
					// Fewer than 10 piling blocks give one layer, fewer than 40 give two, and more
					// give three.
					int height = fallenBlocks[i] < SMALL_HEAP_BLOCKS ? 1
						: fallenBlocks[i] < LARGE_HEAP_BLOCKS ? 2 : MAX_HEAP_LAYERS;
					// Centroid pulled halfway towards the bite's centre.
					float x = (sumX[i] / fallenBlocks[i] + bite.x()) / 2;
					float z = (sumZ[i] / fallenBlocks[i] + bite.z()) / 2;
					heaps.add(new Heap(x, z, height, height + 1.5F));
				}
			}
		}

		/**
		 * Whether a fallen block turns into rubble: rubble material only, and flammable blocks only when the variant
		 * allows wood rubble.
		 */
		private boolean piles(class_2680 state) {
			// Rubble needs rubble to be enabled and a rubble-material block; blocks that pass
			// method_50011 count only when wood rubble is enabled.
			return variant.rubble() && isRubbleMaterial(state)
				&& (variant.woodRubble() || !state.method_50011());
		}

		private Bite randomBite(float severity) {
			// Some bites land inside the footprint, the rest on one of its edges.
			float x;
			float z;
			// A quarter of the bites are centred anywhere inside the bounding box; the rest sit on
			// one of its four edges.
			if (random.method_43057() < ROOF_HOLE_CHANCE) {
				x = class_3532.method_48781(random.method_43057(), minX, maxX);
				z = class_3532.method_48781(random.method_43057(), minZ, maxZ);
			} else {
				boolean alongX = random.method_43056();
				boolean farSide = random.method_43056();
				float along = random.method_43057();
				// alongX picks x along the span and puts z on the near or far edge; otherwise x is
				// on an edge and z runs along the span.
				x = alongX ? class_3532.method_48781(along, minX, maxX) : farSide ? maxX : minX;
				z = alongX ? (farSide ? maxZ : minZ) : class_3532.method_48781(along, minZ, maxZ);
			}
			// Severity 0.45 gives a reach of 0.67. For a piece 10 wide, the radius is 0.67 × 5 ×
			// spread, about 3.35 at spread 1, and never below 2.5. Depth is (0.4 + 0.9 × severity)
			// × the height span × a separate spread.
			float reach = 0.4F + 0.6F * severity;
			float radiusX = Math.max(MIN_BITE_RADIUS, reach * (maxX - minX + 1) / 2 * spread());
			float radiusZ = Math.max(MIN_BITE_RADIUS, reach * (maxZ - minZ + 1) / 2 * spread());
			float depth = (0.4F + 0.9F * severity) * (maxY - minY) * spread();
			return new Bite(x, z, radiusX, radiusZ, depth);
		}

		private float spread() {
			// A scaling factor in [0.7, 1.3), drawn afresh on every call.
			return 0.7F + 0.6F * random.method_43057();
		}

		/**
		 * Chars blocks along the fracture and, in a burnt ruin, grows char veins from it; without a fracture a burnt
		 * ruin gets a few veins in random flammable blocks.
		 */
		void scorch(boolean burnt) {
			// Edge blocks are those touching a fallen cell on any of the six sides; they are
			// gathered before any charring changes the map.
			List<class_2338> edge = new ArrayList<>();
			for (class_2338 pos : blocks.keySet()) {
				if (touchesFracture(pos)) {
					edge.add(pos);
				}
			}

			float edgeChance = burnt ? BURNT_EDGE_CHAR_CHANCE : EDGE_CHAR_CHANCE;
			for (class_2338 pos : edge) {
				if (random.method_43057() < edgeChance) {
					scorchBlock(pos);
				}
			}

			if (!burnt) {
				return;
			}

			// A burnt ruin with no fracture, either because collapse is off or because nothing
			// fell, starts its veins from random charrable blocks. The same start may be picked
			// twice.
			if (edge.isEmpty()) {
				List<class_2338> flammable = new ArrayList<>();
				for (class_3499.class_3501 info : blocks.values()) {
					if (canChar(info.comp_1342())) {
						flammable.add(info.comp_1341());
					}
				}
				for (int i = 0; i < LONE_SCORCH_MARKS && !flammable.isEmpty(); i++) {
					growVein(flammable.get(random.method_43048(flammable.size())), MIN_VEIN_LENGTH * 3);
				}
				return;
			}

			// Veins start from the edge blocks recorded before charring, whether or not the roll
			// above charred them.
			for (class_2338 pos : edge) {
				if (random.method_43057() < VEIN_CHANCE) {
					growVein(pos, MIN_VEIN_LENGTH + random.method_43048(VEIN_LENGTH_SPREAD));
				}
			}
		}

		/** Whether a block the collapse removed lies next to this one. */
		private boolean touchesFracture(class_2338 pos) {
			for (class_2350 direction : class_2350.values()) {
				if (fallen.contains(pos.method_10093(direction))) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Walks a line of char through neighbouring blocks that can char.
		 */
		private void growVein(class_2338 start, int length) {
			class_2338 current = start;
			// Chars the start, then steps only into neighbours that can still char. It stops early
			// when none is left, so a vein may be shorter than its length.
			class_2350 heading = class_2350.method_10162(random);
			scorchBlock(current);
			for (int step = 0; step < length; step++) {
				List<class_2350> open = new ArrayList<>();
				for (class_2350 direction : class_2350.values()) {
					class_3499.class_3501 info = blocks.get(current.method_10093(direction));
					if (info != null && canChar(info.comp_1342())) {
						open.add(direction);
					}
				}
				if (open.isEmpty()) {
					return;
				}

				// Prefers to keep its heading.
				boolean straight = open.contains(heading) && random.method_43057() < VEIN_STRAIGHT_CHANCE;
				heading = straight ? heading : open.get(random.method_43048(open.size()));
				current = current.method_10093(heading);
				scorchBlock(current);
			}
		}

		/**
		 * Scorches blocks that lie beside the fracture or beside charred blocks.
		 */
		void singe() {
			// Candidates are fixed before any change, so every roll sees the char left by scorch
			// and not the singeing of this pass.
			List<class_3499.class_3501> candidates = new ArrayList<>();
			for (class_3499.class_3501 info : blocks.values()) {
				if (singed(info.comp_1342()) != null
						&& (touchesFracture(info.comp_1341()) || touchesChar(info.comp_1341()))) {
					candidates.add(info);
				}
			}
			for (class_3499.class_3501 info : candidates) {
				if (random.method_43057() < SINGE_CHANCE) {
					put(info.comp_1341(), singed(info.comp_1342()));
				}
			}
		}

		private boolean touchesChar(class_2338 pos) {
			for (class_2350 direction : class_2350.values()) {
				class_3499.class_3501 info = blocks.get(pos.method_10093(direction));
				if (info != null && isCharred(info.comp_1342())) {
					return true;
				}
			}
			return false;
		}

		private boolean isCharred(class_2680 state) {
			// A block counts as charred when it is one of the variant's char stones, the charred
			// terracotta when that option is on, or charred wood.
			return variant.charStone().contains(state.method_26204())
				|| variant.scorchTerracotta() && state.method_27852(class_2246.field_10626)
				|| indexIn(TGOverrunVillage.CHARRED_WOOD, state) >= 0;
		}

		/** The scorched form of a block, or null when it has none or is already scorched or charred. */
		private class_2680 singed(class_2680 state) {
			// Terracotta in the scorchable tag scorches to one fixed block, and only when the
			// variant enables it.
			if (variant.scorchTerracotta() && state.method_26164(SCORCHABLE_TERRACOTTA)) {
				return class_2246.field_10349.method_9564();
			}
			int part = woodPart(state);
			boolean darker = indexIn(TGOverrunVillage.CHARRED_WOOD, state) >= 0
				|| indexIn(TGOverrunVillage.SCORCHED_WOOD, state) >= 0;
			// Wood becomes the scorched block at its kind's index; wood already in the charred or
			// scorched set gives null, so singeing never lightens char.
			return part < 0 || darker ? null : TGOverrunVillage.SCORCHED_WOOD.get(logKind(part, state)).get()
				.method_34725(state);
		}

		/**
		 * Index of the block's wood kind, or -1 when it is no wood.
		 */
		private static int woodPart(class_2680 state) {
			// The first matching tag wins, so tag order matters. Wood that was already treated
			// falls back to its index in the scorched or charred set, and both lookups failing
			// gives -1.
			for (int part = 0; part < WOOD_PARTS.size(); part++) {
				if (state.method_26164(WOOD_PARTS.get(part))) {
					return part;
				}
			}
			return Math.max(indexIn(TGOverrunVillage.SCORCHED_WOOD, state),
				indexIn(TGOverrunVillage.CHARRED_WOOD, state));
		}

		/**
		 * Splits logs from other mods into log, wood and their stripped forms by their names.
		 */
		private static int logKind(int part, class_2680 state) {
			class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
			// Only the log part is split, and blocks of the mod's own namespace keep their index.
			// For any other namespace, stripped_spruce_wood maps to STRIPPED_WOOD_PART,
			// spruce_wood to WOOD_PART and spruce_log stays LOG_PART.
			if (part != LOG_PART || id.method_12836().equals(Graveyard.MOD_ID)) {
				return part;
			}
			String path = id.method_12832();
			boolean stripped = path.startsWith("stripped_");
			boolean wood = path.endsWith("_wood");
			return stripped ? wood ? STRIPPED_WOOD_PART : STRIPPED_LOG_PART
				: wood ? WOOD_PART : LOG_PART;
		}

		/**
		 * Calls each supplier on every lookup and returns the first matching index or -1.
		 */
		private static int indexIn(List<Supplier<class_2248>> set, class_2680 state) {
			for (int part = 0; part < set.size(); part++) {
				if (state.method_27852(set.get(part).get())) {
					return part;
				}
			}
			return -1;
		}

		private void scorchBlock(class_2338 pos) {
			class_3499.class_3501 info = blocks.get(pos);
			// Cells that are gone or cannot char are skipped, so veins and edge rolls can target
			// any position.
			class_2680 charred = info == null ? null : charred(info.comp_1342(), pos);
			if (charred != null) {
				put(pos, charred);
			}
		}

		private boolean canChar(class_2680 state) {
			// Uses the origin because only null matters here; the stone choice depends on
			// position, but it never returns null.
			return charred(state, class_2338.field_10980) != null;
		}

		/**
		 * The charred form of a block, or null when it has none or is already charred.
		 */
		private class_2680 charred(class_2680 state, class_2338 pos) {
			if (state.method_26164(SCORCHABLE_STONE)) {
				// The char stone is picked by a hash of the position seeded with y, so a cell
				// always chars to the same variant stone.
				return charStone(hash(pos.method_10264(), pos.method_10263(), pos.method_10260()));
			}
			if (variant.scorchTerracotta() && state.method_26164(SCORCHABLE_TERRACOTTA)) {
				return class_2246.field_10626.method_9564();
			}
			int part = woodPart(state);
			// Wood already charred returns null, which stops veins from revisiting it.
			boolean done = indexIn(TGOverrunVillage.CHARRED_WOOD, state) >= 0;
			return part < 0 || done ? null : TGOverrunVillage.CHARRED_WOOD.get(logKind(part, state)).get()
				.method_34725(state);
		}

		private class_2680 charStone(float roll) {
			List<class_2248> stones = variant.charStone();
			// Maps a roll in [0, 1) to an index; with two stones, 0.7 picks the second. The min
			// clamps the index to the last stone.
			return stones.get(Math.min(stones.size() - 1, (int) (roll * stones.size()))).method_9564();
		}

		/**
		 * Removes blocks that lost their support or their other half, until nothing more changes.
		 */
		void settle() {
			// Positions are sorted bottom-up so a pass removes supports before the blocks resting
			// on them. Passes repeat until one changes nothing, because a removal can undo blocks
			// earlier in the order, such as the lower half of a door.
			List<class_2338> ascending = new ArrayList<>(blocks.keySet());
			ascending.sort(Comparator.comparingInt(class_2382::method_10264));
			boolean changed;
			do {
				changed = false;
				for (class_2338 pos : ascending) {
					class_3499.class_3501 info = blocks.get(pos);
					// The info check skips positions removed earlier in this or a previous pass.
					if (info != null && (lostSupport(pos, info.comp_1342()) || lostOtherHalf(pos, info.comp_1342()))) {
						blocks.remove(pos);
						changed = true;
					}
				}
			} while (changed);
		}

		/**
		 * Whether the block a wall-mounted, hanging or non-full block rests on was removed.
		 */
		private boolean lostSupport(class_2338 pos, class_2680 state) {
			// Blocks of the first tested kind rest on the cell opposite their facing, turned into
			// world space.
			if (state.method_26204() instanceof class_2399) {
				return wasRemoved(pos.method_10093(toWorld(state.method_11654(class_2399.field_11253))
					.method_10153()));
			}
			if (state.method_28498(class_2741.field_17104)
					&& state.method_11654(class_2741.field_17104) != class_3867.field_17098) {
				boolean atCeiling = state.method_11654(class_2741.field_17104) == class_3867.field_17099;
				return wasRemoved(atCeiling ? pos.method_10084()
					: pos.method_10093(toWorld(state.method_11654(class_2741.field_12481))));
			}
			if (state.method_26204() instanceof class_2555) {
				return wasRemoved(pos.method_10093(toWorld(state.method_11654(class_2555.field_11731))
					.method_10153()));
			}
			// When this boolean property is set, the block hangs from the cell above.
			if (state.method_28498(class_2741.field_16561) && state.method_11654(class_2741.field_16561)) {
				return wasRemoved(pos.method_10084());
			}
			// The fallback rule: a non-full block above the bottom layer falls when the cell under
			// it was removed; full cubes and the bottom layer never fall here.
			return pos.method_10264() > minY && !isFullCube(state) && wasRemoved(pos.method_10074());
		}

		/**
		 * Whether the other half of a two-block-tall block or of a bed is gone.
		 */
		private boolean lostOtherHalf(class_2338 pos, class_2680 state) {
			class_2338 other;
			// A lower half looks for its partner above and an upper half below. A bed looks toward
			// or away from its head, depending on which part it is.
			if (state.method_28498(class_2741.field_12533)) {
				other = state.method_11654(class_2741.field_12533) == class_2756.field_12607
					? pos.method_10084() : pos.method_10074();
			} else if (state.method_26204() instanceof class_2244) {
				class_2350 towardHead = toWorld(state.method_11654(class_2244.field_11177));
				other = pos.method_10093(state.method_11654(class_2244.field_9967) == class_2742.field_12557
					? towardHead : towardHead.method_10153());
			} else {
				return false;
			}
			class_3499.class_3501 otherInfo = blocks.get(other);
			// The partner fails when it is missing or is now a different block.
			return otherInfo == null || !otherInfo.comp_1342().method_27852(state.method_26204());
		}

		/** Blocks with block entity data near the floor are spared by the collapse. */
		private boolean isProtected(class_3499.class_3501 info) {
			// Block entity data in the bottom two layers spares the block; higher ones can still
			// fall.
			return info.comp_1343() != null && info.comp_1341().method_10264() <= minY + 1;
		}

		/**
		 * Removes snow layers whose support from the template is gone or no longer has a sturdy top.
		 */
		void dropOrphanSnow() {
			List<class_2338> layers = new ArrayList<>();
			for (class_3499.class_3501 info : blocks.values()) {
				if (info.comp_1342().method_27852(class_2246.field_10477)) {
					layers.add(info.comp_1341());
				}
			}
			for (class_2338 pos : layers) {
				class_2338 below = pos.method_10074();
				// Snow whose cell below lies outside the template stands on the world and is kept.
				if (!templateCells.contains(below)) {
					continue;
				}
				class_3499.class_3501 support = blocks.get(below);
				// The support must still be in the map and have a sturdy top face when tested
				// against an empty view.
				if (support != null && support.comp_1342().method_26206(class_2682.field_12294, class_2338.field_10980,
						class_2350.field_11036)) {
					continue;
				}
				blocks.remove(pos);
			}
		}

		private boolean wasRemoved(class_2338 pos) {
			// Only cells that held a solid template block count, so an empty template cell or a
			// world cell is never treated as a lost support.
			return templateBlocks.contains(pos) && !blocks.containsKey(pos);
		}

		/**
		 * Piles rubble around each heap, on the template's floor or on the world's ground, topped with a cap where the
		 * amount allows.
		 */
		void pileRubble(boolean burnt) {
			// One seed for the whole pass; each column and layer hashes from it, so rubble depends
			// only on the seed and the position.
			long seed = random.method_43055();
			Map<Long, Float> amounts = new LinkedHashMap<>();
			for (Heap heap : heaps) {
				int reach = class_3532.method_15386(heap.radius());
				int centerX = class_3532.method_15375(heap.x());
				int centerZ = class_3532.method_15375(heap.z());
				for (int x = centerX - reach; x <= centerX + reach; x++) {
					for (int z = centerZ - reach; z <= centerZ + reach; z++) {
						float distance = class_3532.method_15355((x - heap.x()) * (x - heap.x())
							+ (z - heap.z()) * (z - heap.z()));
						// For a heap of height 2 and radius 3.5, a column 1 block from the centre
						// gets 2.5 × (1 − 1/3.5), about 1.79, plus roughness in [−0.35, 0.35).
						// Where heaps overlap, the larger amount wins.
						float amount = (heap.height() + 0.5F) * (1 - distance / heap.radius())
							+ (hash(seed, x, z) - 0.5F) * HEAP_ROUGHNESS;
						amounts.merge(class_1923.method_8331(x, z), amount, Math::max);
					}
				}
			}

			for (Map.Entry<Long, Float> column : amounts.entrySet()) {
				int x = class_1923.method_8325(column.getKey());
				int z = class_1923.method_8332(column.getKey());
				float amount = column.getValue();
				// Amounts under 0.5, which include every column beyond a heap's radius unless
				// roughness lifts it, get no rubble.
				if (amount < 0.5F) {
					continue;
				}
				// A column whose lowest template block is at most one above minY piles on the
				// template floor; any other column, empty ones included, piles on the world's
				// ground.
				boolean inWorld = !standsOnTemplate(x, z);
				class_2338 base = inWorld ? worldBase(x, z) : templateBase(x, z);
				if (base == null) {
					continue;
				}

				class_2680 source = nearestDebris(x, z);
				// An amount of 1.79 gives one layer. The loop also stops at the first cell that is
				// not free.
				int layers = Math.min(MAX_HEAP_LAYERS, (int) amount);
				class_2338 free = base;
				int layer = 0;
				for (; layer < layers && isFree(free, inWorld); free = free.method_10084(), layer++) {
					pile(free, rubbleBlock(source, burnt, hash(seed + 1 + layer, x, z)), inWorld);
				}
				// The top template rubble block of the column becomes an ember candidate;
				// world-side heaps never hold embers.
				if (!inWorld && !free.equals(base)) {
					rubble.add(free.method_10074());
				}
				// A remainder of at least 0.5 adds a cap; with 1.79 that is 0.79, so a cap sits on
				// the single layer, rotated by a hash.
				if (amount - layers >= 0.5F && isFree(free, inWorld)) {
					pile(free, turned(rubbleCap(source, burnt), hash(seed + MAX_HEAP_LAYERS + 1, x, z)), inWorld);
				}
			}
		}

		private boolean standsOnTemplate(int x, int z) {
			// Columns with no solid template block have no bottom and count as world columns.
			Integer bottom = columnBottoms.get(class_1923.method_8331(x, z));
			return bottom != null && bottom <= minY + 1;
		}

		private void pile(class_2338 pos, class_2680 state, boolean inWorld) {
			// World-side rubble goes to outside and never into blocks, so later steps that walk
			// blocks, such as disconnect and settle, never see it.
			if (inWorld) {
				outside.put(pos, new class_3499.class_3501(pos, state, null));
			} else {
				put(pos, state);
				heapBlocks.add(pos);
			}
		}

		private boolean isFree(class_2338 pos, boolean inWorld) {
			// In the world the existing state must also pass method_45474, so rubble only fills
			// cells that check allows.
			return !blocks.containsKey(pos) && (!inWorld || world.method_8320(pos).method_45474());
		}

		/** The first open cell above the column's floor, or null when the column has no floor to pile on. */
		private class_2338 templateBase(int x, int z) {
			// Scans upward from just above the column's bottom to minY + 3. A gap under the scan
			// cell, or an open cell on a non-floor block, returns null.
			for (int y = columnBottoms.get(class_1923.method_8331(x, z)) + 1; y <= minY + 3; y++) {
				class_2338 pos = new class_2338(x, y, z);
				class_3499.class_3501 below = blocks.get(pos.method_10074());
				if (below == null) {
					return null;
				}
				if (!blocks.containsKey(pos)) {
					return isFloor(below.comp_1342()) ? pos : null;
				}
			}
			return null;
		}

		/** The world's surface in this chunk near the piece's floor level, or null when there is none to pile on. */
		private class_2338 worldBase(int x, int z) {
			class_3341 chunkBox = data.method_15124();
			if (chunkBox == null || !isColumnIn(chunkBox, x, z)) {
				return null;
			}
			// The heightmap height must lie within minY − 2 to minY + 3, and the block under it
			// must be a floor, meaning a full cube or a path block.
			int y = world.method_8624(class_2902.class_2903.field_13194, x, z);
			if (y < minY - 2 || y > minY + 3) {
				return null;
			}
			class_2338 pos = new class_2338(x, y, z);
			return isFloor(world.method_8320(pos.method_10074())) ? pos : null;
		}

		private class_2680 nearestDebris(int x, int z) {
			// Scans square rings out to 3 blocks and returns the first debris found in scan order,
			// which is not always the closest within a ring.
			for (int reach = 0; reach <= 3; reach++) {
				for (int offsetX = -reach; offsetX <= reach; offsetX++) {
					for (int offsetZ = -reach; offsetZ <= reach; offsetZ++) {
						class_2680 state = debris.get(class_1923.method_8331(x + offsetX, z + offsetZ));
						if (state != null) {
							return state;
						}
					}
				}
			}
			return variant.stoneFallback().method_9564();
		}

		private class_2680 rubbleBlock(class_2680 fallen, boolean burnt, float roll) {
			// Rolls below 0.2 give loose rubble. A burnt ruin, or a roll above 0.75, scorches.
			// Wood then gives charred planks; unscorched wood gives scorched planks below 0.4 and
			// the template's planks above.
			if (roll < GRAVEL_CHANCE) {
				return variant.looseRubble().method_9564();
			}
			boolean scorched = burnt || roll > 0.75F;
			if (fallen.method_50011()) {
				class_2248 planks = scorched ? TGOverrunVillage.CHARRED_PLANKS.get()
					: roll < 0.4F ? TGOverrunVillage.SCORCHED_PLANKS.get() : woodRubble.method_26204();
				return planks.method_9564();
			}
			// Scorched stone above 0.5 remaps the roll to [0, 1) for the char stone pick, so 0.8
			// becomes 0.6. Otherwise a full-cube block piles as itself and any other block as
			// stone rubble.
			if (scorched && roll > 0.5F) {
				return charStone((roll - 0.5F) * 2);
			}
			return isFullCube(fallen) ? fallen : stoneRubble;
		}

		private static class_2680 turned(class_2680 state, float roll) {
			if (!state.method_28498(class_2741.field_12481)) {
				return state;
			}
			// roll × 4 gives a horizontal direction index from 0 to 3; states without the facing
			// property are returned unchanged.
			class_2680 turned = state.method_11657(class_2741.field_12481, class_2350.method_10139((int) (roll * 4)));
			return turned.method_28498(class_2741.field_12503)
				? turned.method_11657(class_2741.field_12503, class_2778.field_12710) : turned;
		}

		private class_2680 rubbleCap(class_2680 fallen, boolean burnt) {
			// Burnt wood always caps with the charred slab.
			if (burnt && fallen.method_50011()) {
				return TGOverrunVillage.CHARRED_SLAB.get().method_9564();
			}
			// A fallen block with either checked property caps the heap as itself with that
			// property forced to one value; any other block takes the wood or stone cap.
			if (fallen.method_28498(class_2741.field_12485)) {
				return fallen.method_11657(class_2741.field_12485, class_2771.field_12681);
			}
			if (fallen.method_28498(class_2741.field_12518)) {
				return fallen.method_11657(class_2741.field_12518, class_2760.field_12617);
			}
			return fallen.method_50011() ? woodCap : stoneCap;
		}

		/**
		 * Places smoldering debris on rubble tops surrounded by other rubble, with some magma around it.
		 */
		void placeEmbers(boolean burnt) {
			// Small pieces never get embers. A burnt piece gets two, or three when large; an
			// unburnt one gets one ember 10% of the time.
			if (isSmall()) {
				return;
			}
			int fires = isLarge() ? 3 : 2;
			int count = burnt ? fires : random.method_43057() < STRAY_EMBER_CHANCE ? 1 : 0;
			List<class_2338> spots = new ArrayList<>(rubble);
			spots.removeIf(spot -> heapNeighbors(spot) < MIN_EMBER_NEIGHBORS);
			for (int i = 0; i < count && !spots.isEmpty(); i++) {
				class_2338 spot = spots.remove(random.method_43048(spots.size()));
				// A heap cap above the spot is saved and removed so the ember is exposed;
				// quenchEmbers can put it back.
				class_3499.class_3501 cap = heapBlocks.contains(spot.method_10084())
					? blocks.get(spot.method_10084()) : null;
				embers.add(new Ember(spot, blocks.get(spot), cap));
				put(spot, TGOverrunVillage.SMOLDERING_DEBRIS.get().method_9564());
				if (cap != null) {
					blocks.remove(spot.method_10084());
				}
				// Each of the four cells one level below the ember and beside it turns to magma
				// with a 35% chance, if it is a full cube with nothing above it.
				for (class_2350 direction : class_2350.class_2353.field_11062) {
					class_2338 ground = spot.method_10074().method_10093(direction);
					class_3499.class_3501 info = blocks.get(ground);
					boolean open = !blocks.containsKey(ground.method_10084());
					if (info != null && open && isFullCube(info.comp_1342()) && random.method_43057() < MAGMA_CHANCE) {
						put(ground, class_2246.field_10092.method_9564());
					}
				}
			}
		}

		private int heapNeighbors(class_2338 spot) {
			int neighbors = 0;
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				class_2338 beside = spot.method_10093(direction);
				// A neighbour counts when it or the cell under it is a heap block, so a spot
				// beside a lower step of the heap still qualifies.
				if (heapBlocks.contains(beside) || heapBlocks.contains(beside.method_10074())) {
					neighbors++;
				}
			}
			return neighbors;
		}

		/**
		 * Drops the connections of walls, fences and panes towards removed blocks and low rubble.
		 */
		void disconnect() {
			// Iterates over a copy because entries are replaced during the loop; walls take their
			// own path, and only the other connecting kind is handled below.
			for (class_3499.class_3501 info : new ArrayList<>(blocks.values())) {
				class_2680 state = info.comp_1342();
				if (state.method_26204() instanceof class_2544) {
					state = disconnectedWall(info);
					if (state != info.comp_1342()) {
						blocks.put(info.comp_1341(), new class_3499.class_3501(info.comp_1341(), state, info.comp_1343()));
					}
					continue;
				}
				if (!(state.method_26204() instanceof class_2310)) {
					continue;
				}
				for (class_2350 direction : class_2350.class_2353.field_11062) {
					class_2746 connection = class_2429.field_11329.get(direction);
					// The connection properties are named by template side, so the neighbour is
					// looked up in the world direction that side faces.
					class_2338 neighbor = info.comp_1341().method_10093(toWorld(direction));
					if (state.method_11654(connection) && isDisconnected(neighbor)) {
						state = state.method_11657(connection, false);
					}
				}
				if (state != info.comp_1342()) {
					blocks.put(info.comp_1341(), new class_3499.class_3501(info.comp_1341(), state, info.comp_1343()));
				}
			}
		}

		private class_2680 disconnectedWall(class_3499.class_3501 info) {
			class_2680 state = info.comp_1342();
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				class_2754<class_4778> side = wallSide(direction);
				if (state.method_11654(side) != class_4778.field_22178
						&& isDisconnected(info.comp_1341().method_10093(toWorld(direction)))) {
					state = state.method_11657(side, class_4778.field_22178);
				}
			}
			// An unchanged wall is returned as it was. A changed wall keeps its post if it had one
			// and gains one when needsPost asks.
			return state == info.comp_1342() ? state
				: state.method_11657(class_2544.field_11717, state.method_11654(class_2544.field_11717) || needsPost(state));
		}

		private static boolean needsPost(class_2680 wall) {
			boolean north = wall.method_11654(class_2741.field_22175) == class_4778.field_22178;
			boolean east = wall.method_11654(class_2741.field_22174) == class_4778.field_22178;
			boolean south = wall.method_11654(class_2741.field_22176) == class_4778.field_22178;
			boolean west = wall.method_11654(class_2741.field_22177) == class_4778.field_22178;
			// A post is needed when all four sides are open or when opposite sides differ. With
			// north open and south low, north != south, so a post is added.
			return north && east && south && west || north != south || east != west;
		}

		private static class_2754<class_4778> wallSide(class_2350 direction) {
			return switch (direction) {
				case field_11043 -> class_2741.field_22175;
				case field_11034 -> class_2741.field_22174;
				case field_11035 -> class_2741.field_22176;
				default -> class_2741.field_22177;
			};
		}

		private boolean isDisconnected(class_2338 neighbor) {
			class_3499.class_3501 info = blocks.get(neighbor);
			if (info == null) {
				// An empty cell disconnects only if it is a template cell, air ones included;
				// connections toward cells outside the template are kept.
				return templateCells.contains(neighbor);
			}
			// A remaining block disconnects only when it is non-full heap rubble, such as a cap.
			return heapBlocks.contains(neighbor) && !isFullCube(info.comp_1342());
		}

		/**
		 * Unlike the drying pass, this clears the water from every waterlogged block still in the
		 * ruin, whatever the template held.
		 */
		void drain() {
			for (class_3499.class_3501 info : new ArrayList<>(blocks.values())) {
				if (info.comp_1342().method_28498(class_2741.field_12508)
						&& info.comp_1342().method_11654(class_2741.field_12508)) {
					blocks.put(info.comp_1341(), new class_3499.class_3501(info.comp_1341(),
						info.comp_1342().method_11657(class_2741.field_12508, false), info.comp_1343()));
				}
			}
		}

		/**
		 * Lowers short free-standing columns at the floor level down to the surface below them.
		 */
		void sinkLoneColumns() {
			class_3341 chunkBox = data.method_15124();
			if (chunkBox == null) {
				return;
			}
			for (class_2338 pos : new ArrayList<>(blocks.keySet())) {
				// Only bottom-layer blocks inside the chunk box, with no horizontal template
				// neighbour and a stack of at most two, are sunk.
				if (pos.method_10264() != minY || !isColumnIn(chunkBox, pos.method_10263(), pos.method_10260())
						|| !isLone(pos) || columnHeight(pos) > MAX_LONE_STACK) {
					continue;
				}
				// For a base at 64 and a heightmap height of 62, the drop is 3, putting the base
				// at 61. A drop of zero or less, or one above MAX_SINK, leaves the column.
				int drop = pos.method_10264() + 1 - world.method_8624(class_2902.class_2903.field_13194,
					pos.method_10263(), pos.method_10260());
				if (drop <= 0 || drop > MAX_SINK) {
					continue;
				}
				// Moves the contiguous stack above the base bottom-up, each block dropping by the
				// same amount.
				for (class_2338 part = pos; blocks.containsKey(part); part = part.method_10084()) {
					class_3499.class_3501 info = blocks.remove(part);
					blocks.put(part.method_10087(drop),
						new class_3499.class_3501(part.method_10087(drop), info.comp_1342(), info.comp_1343()));
				}
			}
		}

		private int columnHeight(class_2338 base) {
			int top = base.method_10264();
			// Takes the highest block at or below maxY in the column, so gaps count toward the
			// height.
			for (int y = base.method_10264(); y <= maxY; y++) {
				if (blocks.containsKey(new class_2338(base.method_10263(), y, base.method_10260()))) {
					top = y;
				}
			}
			return top - base.method_10264() + 1;
		}

		private boolean isLone(class_2338 pos) {
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				// Checks the original template cells, so a neighbour that fell or burnt away still
				// keeps the column from counting as lone.
				if (templateBlocks.contains(pos.method_10093(direction))) {
					return false;
				}
			}
			return true;
		}

		void scatterLitter(List<class_2248> litter, float chance) {
			if (litter.isEmpty() || chance <= 0) {
				return;
			}
			// Each floor cell rolls on its own and gets a random block and a random horizontal
			// facing.
			for (class_2338 cell : floorCells()) {
				if (random.method_43057() >= chance) {
					continue;
				}
				class_2248 block = litter.get(random.method_43048(litter.size()));
				put(cell, oriented(block, class_2350.class_2353.field_11062.method_10183(random), 0));
			}
		}

		/**
		 * Places remains and litter on floor cells by position hashes, so neighbouring pieces agree.
		 */
		void scatterByCell(List<class_2248> litter, float litterChance, List<class_2248> remains, float remainsChance) {
			long seed = random.method_43055();
			for (class_2338 cell : floorCells()) {
				// Two hashes per cell: roll picks the kind and pick, in 0..4095, supplies the
				// block index, the facing and the bone variant bits. With remainsChance 0.1 and
				// litterChance 0.2, a roll of 0.25 places litter.
				float roll = hash(seed, cell.method_10263(), cell.method_10260());
				int pick = (int) (hash(seed + 1, cell.method_10263(), cell.method_10260()) * 4096);
				class_2350 facing = class_2350.method_10139(pick >> 6);
				if (roll < remainsChance) {
					if (!remains.isEmpty()) {
						put(cell, oriented(remains.get(pick % remains.size()), facing, pick >> 8 & 3));
					}
				} else if (roll < remainsChance + litterChance && !litter.isEmpty()) {
					put(cell, oriented(litter.get(pick % litter.size()), facing, 0));
				}
			}
		}

		/**
		 * Frays the grass around the piece's paths into path and dirt, thinning out with distance.
		 */
		void featherPathEdges(long worldSeed) {
			class_3341 chunkBox = data.method_15124();
			if (chunkBox == null) {
				return;
			}
			// For each column outside the footprint but inside the chunk box, records its distance
			// to the nearest path block within FEATHER_REACH.
			Map<Long, Float> distances = new LinkedHashMap<>();
			for (class_3499.class_3501 info : blocks.values()) {
				if (!info.comp_1342().method_27852(class_2246.field_10194)) {
					continue;
				}
				for (int offsetX = -FEATHER_REACH; offsetX <= FEATHER_REACH; offsetX++) {
					for (int offsetZ = -FEATHER_REACH; offsetZ <= FEATHER_REACH; offsetZ++) {
						int x = info.comp_1341().method_10263() + offsetX;
						int z = info.comp_1341().method_10260() + offsetZ;
						long column = class_1923.method_8331(x, z);
						if (!columnBottoms.containsKey(column) && isColumnIn(chunkBox, x, z)) {
							distances.merge(column, class_3532.method_15355(offsetX * offsetX + offsetZ * offsetZ),
								Math::min);
						}
					}
				}
			}
			for (Map.Entry<Long, Float> column : distances.entrySet()) {
				int x = class_1923.method_8325(column.getKey());
				int z = class_1923.method_8332(column.getKey());
				float distance = column.getValue();
				// With zero noise, distance 1 gives a chance of 0.95 and distance 3 gives 0.35;
				// the noise shifts it by up to 0.35 either way.
				float chance = 1.25F - 0.3F * distance + 0.35F * valueNoise(worldSeed, x, z);
				if (hash(worldSeed, x, z) >= chance) {
					continue;
				}
				// Targets the block just below the heightmap height and changes it only if it
				// matches the single block kind tested; the new block goes to outside.
				class_2338 surface = new class_2338(x, world.method_8624(class_2902.class_2903.field_13194, x, z) - 1, z);
				if (world.method_8320(surface).method_27852(class_2246.field_10219)) {
					outside.put(surface, new class_3499.class_3501(surface,
						featherState(hash(worldSeed + 1, x, z), distance), null));
				}
			}
			frayPath(worldSeed, chunkBox);
		}

		private void frayPath(long worldSeed, class_3341 chunkBox) {
			for (class_3499.class_3501 info : new ArrayList<>(blocks.values())) {
				class_2338 pos = info.comp_1341();
				// Path blocks inside the piece fray by a hash at 20% when they lie on the
				// footprint edge. Passing distance 3 means they can never become path again.
				boolean frays = info.comp_1342().method_27852(class_2246.field_10194)
					&& isColumnIn(chunkBox, pos.method_10263(), pos.method_10260())
					&& hash(worldSeed + 2, pos.method_10263(), pos.method_10260()) < PATH_FRAY_CHANCE;
				if (frays && isPathEdge(pos)) {
					put(pos, featherState(hash(worldSeed + 3, pos.method_10263(), pos.method_10260()), 3));
				}
			}
		}

		private boolean isPathEdge(class_2338 pos) {
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				class_2338 neighbor = pos.method_10093(direction);
				// A neighbour counts as open only inside the bounding box with no template column;
				// beyond the box it never counts.
				boolean inBounds = neighbor.method_10263() >= minX && neighbor.method_10263() <= maxX
					&& neighbor.method_10260() >= minZ && neighbor.method_10260() <= maxZ;
				if (inBounds && !columnBottoms.containsKey(class_1923.method_8331(neighbor.method_10263(),
						neighbor.method_10260()))) {
					return true;
				}
			}
			return false;
		}

		private static class_2680 featherState(float roll, float distance) {
			// Path is only possible closer than 1.5 blocks; otherwise the roll chooses between the
			// two dirt blocks at FEATHER_COARSE_DIRT_CHANCE.
			if (roll < FEATHER_PATH_CHANCE && distance < 1.5F) {
				return class_2246.field_10194.method_9564();
			}
			return (roll < FEATHER_COARSE_DIRT_CHANCE ? class_2246.field_10253 : class_2246.field_28685).method_9564();
		}

		private class_2680 oriented(class_2248 block, class_2350 worldFacing, int variant) {
			class_2680 state = block.method_9564();
			if (state.method_28498(class_2741.field_12481)) {
				// The facing and axis are converted into template space so that, once the
				// placement's rotation is applied, the block faces worldFacing.
				state = state.method_11657(class_2741.field_12481, toTemplate(worldFacing));
			}
			if (state.method_28498(class_2741.field_12496)) {
				state = state.method_11657(class_2741.field_12496, toTemplate(worldFacing).method_10166());
			}
			if (state.method_28498(VariantBoneDisplayBlock.VARIANT)) {
				state = state.method_11657(VariantBoneDisplayBlock.VARIANT, variant);
			}
			return state;
		}

		/**
		 * Lays up to max two-block decorations on free pairs of floor cells.
		 */
		void placeLongRemains(List<class_2248> candidates, int max) {
			// Filters the list it is given in place, keeping only long decorations.
			candidates.removeIf(block -> !(block instanceof LongDecoBlock));
			if (candidates.isEmpty() || max == 0) {
				return;
			}
			List<class_2338> cells = floorCells();
			Set<class_2338> free = new HashSet<>(cells);
			// Places between 0 and max pieces, and fewer when cells run out or picks fail.
			int count = random.method_43048(max + 1);
			for (int i = 0; i < count && !cells.isEmpty(); i++) {
				class_2338 foot = cells.remove(random.method_43048(cells.size()));
				class_2350 towardHead = freeNeighbor(foot, free);
				// The foot may already be used as the head of an earlier piece, and the head must
				// be a free floor cell.
				if (!free.contains(foot) || towardHead == null) {
					continue;
				}
				class_2338 head = foot.method_10093(towardHead);
				class_2680 state = candidates.get(random.method_43048(candidates.size())).method_9564()
					.method_11657(LongDecoBlock.FACING, toTemplate(towardHead));
				put(foot, state.method_11657(LongDecoBlock.PART, class_2742.field_12557));
				put(head, state.method_11657(LongDecoBlock.PART, class_2742.field_12560));
				free.remove(foot);
				free.remove(head);
			}
		}

		/**
		 * Places up to max remains on floor cells, some of them leaning against a neighbouring wall.
		 */
		void placeRemains(List<class_2248> onFloor, List<class_2248> atWall, int max) {
			if (onFloor.isEmpty() || max == 0) {
				return;
			}
			List<class_2338> cells = floorCells();
			int count = random.method_43048(max + 1);
			for (int i = 0; i < count && !cells.isEmpty(); i++) {
				// Picked cells are removed, so no cell gets two remains. Each remain gets a random
				// variant from 0 to 3.
				class_2338 cell = cells.remove(random.method_43048(cells.size()));
				class_2350 facing = class_2350.class_2353.field_11062.method_10183(random);
				class_2350 wall = adjacentWall(cell);
				boolean leans = wall != null && !atWall.isEmpty() && random.method_43057() < WALL_REMAINS_CHANCE;
				List<class_2248> candidates = leans ? atWall : onFloor;
				class_2248 block = candidates.get(random.method_43048(candidates.size()));
				// Leaning remains face away from the wall they lean on; the others face a random
				// direction.
				put(cell, oriented(block, leans ? wall.method_10153() : facing, random.method_43048(4)));
			}
		}

		private class_2350 freeNeighbor(class_2338 cell, Set<class_2338> free) {
			class_2350 start = class_2350.class_2353.field_11062.method_10183(random);
			for (int turns = 0; turns < 4; turns++) {
				// Tries the four horizontal directions in turn from a random start and returns the
				// first that leads to a free cell.
				class_2350 direction = class_2350.method_10139(start.method_10161() + turns);
				if (free.contains(cell.method_10093(direction))) {
					return direction;
				}
			}
			return null;
		}

		private class_2350 adjacentWall(class_2338 cell) {
			// Returns the first full-cube neighbour in the fixed horizontal order, or null.
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				class_3499.class_3501 info = blocks.get(cell.method_10093(direction));
				if (info != null && isFullCube(info.comp_1342())) {
					return direction;
				}
			}
			return null;
		}

		/** The open cells right above the top of columns that end at most one block above their ground level. */
		private List<class_2338> floorCells() {
			List<class_2338> cells = new ArrayList<>();
			for (Map.Entry<Long, Integer> column : columnTops().entrySet()) {
				int top = column.getValue();
				class_2338 ground = new class_2338(class_1923.method_8325(column.getKey()), top,
					class_1923.method_8332(column.getKey()));
				// With minY 64, a column topped at 65 qualifies and yields cell 66, while a wall
				// column topped at 67 does not. In terrain-following pieces each column measures
				// from its own bottom.
				if (top <= groundLevel(column.getKey()) + 1 && isFloor(blocks.get(ground).comp_1342())) {
					cells.add(ground.method_10084());
				}
			}
			return cells;
		}

		private int groundLevel(long column) {
			// Terrain-following pieces may step up and down, so their floor level is per column.
			return followsTerrain ? columnBottoms.get(column) : minY;
		}

		private Map<Long, Integer> columnTops() {
			Map<Long, Integer> tops = new LinkedHashMap<>();
			// Recomputed from the current blocks on every call, so rubble and earlier decorations
			// raise column tops.
			for (class_2338 pos : blocks.keySet()) {
				tops.merge(class_1923.method_8331(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
			}
			return tops;
		}

		private void put(class_2338 pos, class_2680 state) {
			// Every state written through here drops any block entity data.
			blocks.put(pos, new class_3499.class_3501(pos, state, null));
		}

		private class_2350 toWorld(class_2350 templateDirection) {
			// Mirrors first and then rotates, matching the placement transform.
			return data.method_15113().method_10503(data.method_15114().method_10343(templateDirection));
		}

		private class_2350 toTemplate(class_2350 worldDirection) {
			// Inverts toWorld by searching the four horizontal directions; a vertical direction is
			// returned unchanged.
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				if (toWorld(direction) == worldDirection) {
					return direction;
				}
			}
			return worldDirection;
		}

		private static float resistance(class_2680 state) {
			// Only blocks in the log tag standing on the vertical axis resist; others return 0.
			boolean post = state.method_26164(class_3481.field_15475) && state.method_28498(class_2741.field_12496)
				&& state.method_11654(class_2741.field_12496) == class_2350.class_2351.field_11052;
			return post ? LOG_RESISTANCE : 0;
		}

		private static boolean isRubbleMaterial(class_2680 state) {
			// Full cubes count, as do blocks of the two extra kinds tested, which also makes them
			// fracture markers.
			return isFullCube(state) || state.method_26204() instanceof class_2510
				|| state.method_26204() instanceof class_2482;
		}

		private static boolean isFloor(class_2680 state) {
			return isFullCube(state) || state.method_27852(class_2246.field_10194);
		}

		private static boolean isFullCube(class_2680 state) {
			// The test runs against an empty block view at the origin, so it depends only on the
			// state.
			return state.method_26234(class_2682.field_12294, class_2338.field_10980);
		}

		/** Smooth noise in [-1, 1] interpolated between hashed cell corners. */
		private static float valueNoise(long seed, int x, int z) {
			// floorDiv and floorMod keep negative coordinates on the right cell: x = −1 falls in
			// cell −1 at 0.75 across.
			int cellX = Math.floorDiv(x, NOISE_CELL);
			int cellZ = Math.floorDiv(z, NOISE_CELL);
			float deltaX = Math.floorMod(x, NOISE_CELL) / (float) NOISE_CELL;
			float deltaZ = Math.floorMod(z, NOISE_CELL) / (float) NOISE_CELL;
			float near = class_3532.method_16439(deltaX, hash(seed, cellX, cellZ), hash(seed, cellX + 1, cellZ));
			float far = class_3532.method_16439(deltaX, hash(seed, cellX, cellZ + 1), hash(seed, cellX + 1, cellZ + 1));
			// Interpolates between the four corner hashes in [0, 1) and maps the result to [−1,
			// 1).
			return class_3532.method_16439(deltaZ, near, far) * 2 - 1;
		}

		/** A position hash in [0, 1). */
		private static float hash(long seed, int x, int z) {
			// Mixes the seed and both coordinates into one 64-bit value by multiplying and
			// xor-shifting.
			long mixed = seed + x * -7046029254386353131L + z * -4417276706812531889L;
			mixed = (mixed ^ mixed >>> 30) * -4658895280553007687L;
			mixed = (mixed ^ mixed >>> 27) * -7723592293110705685L;
			mixed ^= mixed >>> 31;
			// Keeps the top 24 bits and divides by 2^24, so the result is in [0, 1).
			return (mixed >>> 40) / 16777216.0F;
		}
	}
}
