/*
 * Answers two spawn questions for entity types in the graveyard namespace. The first is whether
 * the config switches a managed mob off for an automatic spawn reason. The second is whether a
 * spawn lands in a biome tagged no_mob_spawns. Both checks look up the type's registry id and test
 * its namespace and path. No mutable state is held, and the config is read fresh on every call.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.config.GraveyardConfig;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1936;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Decides whether graveyard mobs may spawn under the current config.
 */
public final class MobSpawnGate {
	/** The graveyard mobs whose appearance the config switches. */
	public static final List<String> MANAGED_MOBS = List.of(
			"ghoul", "revenant", "nightmare", "skeleton_creeper", "acolyte", "reaper",
			"corrupted_vindicator", "corrupted_pillager", "corrupted_evoker",
			"wraith", "raven", "magpie", "crow", "tormented_villager", "nameless_hanged");
	/** Spawn reasons the config gate applies to. */
	private static final Set<class_3730> AUTOMATIC = EnumSet.of(
			class_3730.field_16459, class_3730.field_16472, class_3730.field_16474,
			class_3730.field_16469, class_3730.field_16527, class_3730.field_16467,
			class_3730.field_16463);
	/** Biome tag in which graveyard mobs may not spawn for the reasons checked below. */
	private static final class_6862<class_1959> NO_MOB_SPAWNS = class_6862.method_40092(
			class_7924.field_41236, Graveyard.id("no_mob_spawns"));

	private MobSpawnGate() {
	}

	/**
	 * Whether a graveyard mob spawning for one of the two reasons checked here lands in a biome
	 * tagged {@code no_mob_spawns}.
	 */
	public static boolean inForbiddenBiome(class_1936 world, class_2338 pos, class_1299<?> type, class_3730 reason) {
		// The biome test covers every graveyard-namespace type, not just MANAGED_MOBS, and runs
		// last so the biome lookup happens only for the two reasons.
		return (reason == class_3730.field_16459 || reason == class_3730.field_16472)
				&& Graveyard.MOD_ID.equals(class_7923.field_41177.method_10221(type).method_12836())
				&& world.method_23753(pos).method_40220(NO_MOB_SPAWNS);
	}

	/** Whether a mob of {@code type} must not spawn for {@code reason} under the current config. */
	public static boolean blocks(class_1299<?> type, class_3730 reason) {
		// The reason is tested first, so a spawn for any reason outside AUTOMATIC is allowed
		// without reading the config.
		return AUTOMATIC.contains(reason) && isSwitchedOff(type);
	}

	/** Whether a managed graveyard mob is switched off by the config. */
	public static boolean isSwitchedOff(class_1299<?> type) {
		class_2960 id = class_7923.field_41177.method_10221(type);
		// Other namespaces, and graveyard mobs missing from MANAGED_MOBS, are never switched off;
		// minecraft:zombie, for example, returns false here.
		if (!Graveyard.MOD_ID.equals(id.method_12836()) || !MANAGED_MOBS.contains(id.method_12832())) {
			return false; // not a managed graveyard mob
		}
		GraveyardConfig config = Graveyard.getConfig();
		// structuresOnly switches every managed mob off at once. Otherwise each mob's own setting
		// decides, e.g. graveyard:ghoul is blocked when mobMayAppear("ghoul") is false.
		return config.structuresOnly() || !config.mobMayAppear(id.method_12832());
	}
}
