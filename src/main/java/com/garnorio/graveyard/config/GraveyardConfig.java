/*
 * Turns parsed ConfigValues into lookup maps once, in the constructor. The maps are keyed by
 * structure id, by mob name, or by the key names listed in BOOLEAN_KEYS and NUMBER_KEYS, and all
 * later queries are answered from them. Lookups by class_2960 use only the string from
 * method_12832(). Every getter falls back to a default or to enabled when a key is missing, so a
 * getter never returns null for an unknown id. Overrun village variants are tied to the base
 * overrun_village entry in both enabled and structureChance.
 */
package com.garnorio.graveyard.config;

import com.garnorio.graveyard.config.entries.CorruptedChampionEntry;
import com.garnorio.graveyard.config.entries.HordeConfigEntry;
import com.garnorio.graveyard.config.entries.MobConfigEntry;
import com.garnorio.graveyard.config.entries.ParticleConfigEntry;
import com.garnorio.graveyard.config.entries.StructureConfigEntry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class GraveyardConfig {
	private static final String CHAMPION_ID = "corrupted_champion";
	private static final String HORDE_ID = "horde_spawn";
	private static final String FOG_ID = "graveyard_fog_particle";

	/**
	 * Each pair maps a lookup key to the schema path read for it. LegacyKeys.BOOLEANS lists the
	 * same pairs, so a pair added here alone has no Entry for carrying an old file over.
	 */
	private static final String[][] BOOLEAN_KEYS = {
		{ "urnHasDoubleInventory", "behaviour.urnDoubleInventory" },
		{ "disableWitherSkeletonSpawner", "behaviour.replaceWitherSkeletonSpawner" },
		{ "enableBossMusic", "general.bossMusic" },
		{ "chroniclePagesInLoot", "chronicle.pagesInLoot" },
		{ "ashParticles", "general.ashParticles" },
		{ "structuresOnly", "general.structuresOnly" },
		{ "chronicleInventoryButton", "chronicle.inventoryButton" },
		{ "chronicleToasts", "chronicle.toasts" },
		{ "corvidsStealItems", "behaviour.magpiesStealItems" },
		{ "ghoulingCollectsItems", "behaviour.ghoulingCollectsItems" },
		{ "crowsEatCrops", "behaviour.crowsEatCrops" },
		{ "smolderingBlocksInVillages", "behaviour.smolderingBlocksInVillages" },
		{ "skeletonCreeperDestroysBlocks", "behaviour.skeletonCreeperDestroysBlocks" },
		{ "wraithGriefing", "behaviour.wraithGriefing" }
	};

	private static final String[][] NUMBER_KEYS = {
		{ "skeletonCreeperExplosionRadius", "behaviour.skeletonCreeperExplosionRadius" },
		{ "corvidTheftChance", "behaviour.magpieTheftChance" }
	};

	/**
	 * These maps are filled only by the constructor, yet the public ones remain mutable to
	 * callers.
	 */
	public final Map<String, StructureConfigEntry> structureConfigEntries = new HashMap<>();
	public final Map<String, MobConfigEntry> mobConfigEntries = new HashMap<>();
	public final Map<String, HordeConfigEntry> hordeConfigEntries = new HashMap<>();
	public final Map<String, CorruptedChampionEntry> corruptedChampionConfigEntries = new HashMap<>();
	public final Map<String, Boolean> booleanEntries = new HashMap<>();
	public final Map<String, Double> numberEntries = new HashMap<>();
	private final Map<String, ParticleConfigEntry> particleEntries = new HashMap<>();
	/**
	 * This map covers ALL_MOB_IDS, while mobConfigEntries holds full entries only for
	 * FULL_MOB_IDS.
	 */
	private final Map<String, Boolean> mobSwitches = new HashMap<>();

	public GraveyardConfig(ConfigValues values) {
		for (String id : ConfigSchema.STRUCTURE_IDS) {
			// The prefix ends with a dot, so structure and mob append field names directly.
			structureConfigEntries.put(id, structure(values, "structures." + id + "."));
		}

		for (String id : ConfigSchema.FULL_MOB_IDS) {
			mobConfigEntries.put(id, mob(values, "mobs." + id + "."));
		}

		for (String id : ConfigSchema.ALL_MOB_IDS) {
			mobSwitches.put(id, values.bool("mobs." + id + ".enabled"));
		}

		particleEntries.put(FOG_ID, ParticleConfigEntry.of(
			values.bool("behaviour.fogParticles.enabled"),
			values.integer("behaviour.fogParticles.rarity")));

		hordeConfigEntries.put(HORDE_ID, horde(values));
		corruptedChampionConfigEntries.put(CHAMPION_ID, champion(values));

		for (String[] key : BOOLEAN_KEYS) {
			booleanEntries.put(key[0], values.bool(key[1]));
		}

		for (String[] key : NUMBER_KEYS) {
			numberEntries.put(key[0], values.real(key[1]));
		}

		// The offer counts are read as integers and widened to double, so that number() serves
		// them like the real-valued keys.
		numberEntries.put("namelessHangedMinOffers", (double) values.integer("behaviour.namelessHangedOffers.min"));
		numberEntries.put("namelessHangedMaxOffers", (double) values.integer("behaviour.namelessHangedOffers.max"));
	}

	public boolean enabled(class_2960 id) {
		String path = id.method_12832();

		// A structure without an entry counts as enabled, so only ids that have entries can be
		// switched off.
		if (!structureSwitch(path)) {
			return false;
		}

		// Biome-specific overrun villages also follow the switch of "overrun_village".
		return !isOverrunVariant(path) || structureSwitch("overrun_village");
	}

	private static boolean isOverrunVariant(String path) {
		// For example, overrun_taiga_village matches, while overrun_village itself is excluded so
		// that it does not depend on its own switch.
		return path.startsWith("overrun_") && path.endsWith("_village") && !path.equals("overrun_village");
	}

	private boolean structureSwitch(String path) {
		StructureConfigEntry entry = structureConfigEntries.get(path);

		return entry == null || entry.enabled;
	}

	public double structureChance(class_2960 id) {
		double chance = getStructure(id).spawnChance();

		// The base entry is looked up under the same namespace, taken from method_12836(). For
		// example, a variant chance of 0.5 under a base chance of 0.4 gives 0.2.
		return isOverrunVariant(id.method_12832()) ? chance * getStructure(class_2960.method_60655(id.method_12836(), "overrun_village")).spawnChance() : chance;
	}

	public boolean flag(String key, boolean fallback) {
		Boolean value = booleanEntries.get(key);

		// The fallback applies only when the key is absent, never to a stored false.
		return value == null ? fallback : value.booleanValue();
	}

	public boolean structuresOnly() {
		return flag("structuresOnly", false);
	}

	public boolean mobMayAppear(String mobName) {
		Boolean value = mobSwitches.get(mobName);

		// A mob without a switch is allowed to appear.
		return value == null || value.booleanValue();
	}

	public double number(String key, double fallback) {
		Double value = numberEntries.get(key);

		return value == null ? fallback : value.doubleValue();
	}

	public MobConfigEntry mobEntry(String mobName) {
		MobConfigEntry entry = mobConfigEntries.get(mobName);

		// A mob outside FULL_MOB_IDS gets a newly built fallback entry from true, three zeros and
		// two false flags on every call.
		return entry == null ? MobConfigEntry.of(true, 0, 0, 0, false, false) : entry;
	}

	public boolean fogSpawn(class_2960 id) {
		return getParticle(id).canGenerate;
	}

	public StructureConfigEntry getStructure(class_2960 id) {
		StructureConfigEntry entry = structureConfigEntries.get(id.method_12832());

		return entry == null ? StructureConfigEntry.of() : entry;
	}

	public ParticleConfigEntry getParticle(class_2960 id) {
		ParticleConfigEntry entry = particleEntries.get(id.method_12832());

		// Every id other than the fog particle gets ParticleConfigEntry.of(50).
		return entry == null ? ParticleConfigEntry.of(50) : entry;
	}

	public HordeConfigEntry getHorde(class_2960 id) {
		HordeConfigEntry entry = hordeConfigEntries.get(id.method_12832());

		return entry == null ? HordeConfigEntry.of(40, 24000, 1200) : entry;
	}

	private static StructureConfigEntry structure(ConfigValues values, String prefix) {
		// Only the presence of minY decides whether a Y range is read. When minY is present, maxY
		// is read as well; otherwise both are passed as null.
		boolean ranged = values.has(prefix + "minY");

		return StructureConfigEntry.of(
			values.bool(prefix + "enabled"),
			values.real(prefix + "chance"),
			ranged ? Integer.valueOf(values.integer(prefix + "minY")) : null,
			ranged ? Integer.valueOf(values.integer(prefix + "maxY")) : null);
	}

	private static MobConfigEntry mob(ConfigValues values, String prefix) {
		// The arguments are positional, so their order must follow the parameters of
		// MobConfigEntry.of.
		return MobConfigEntry.of(
			values.bool(prefix + "enabled"),
			values.integer(prefix + "spawn.weight"),
			values.integer(prefix + "spawn.minGroup"),
			values.integer(prefix + "spawn.maxGroup"),
			values.bool(prefix + "burnsInSunlight"),
			values.bool(prefix + "canBeWithered"),
			values.real(prefix + "health"),
			values.real(prefix + "damage"),
			values.real(prefix + "speed"));
	}

	private static HordeConfigEntry horde(ConfigValues values) {
		return HordeConfigEntry.of(
			values.bool("hordes.enabled"),
			values.integer("hordes.spawnAttempts"),
			values.integer("hordes.intervalTicks"),
			values.integer("hordes.randomExtraTicks"),
			values.real("hordes.chancePerCheck"),
			values.integer("hordes.minDistance"),
			values.integer("hordes.maxDistance"),
			values.bool("hordes.nightOnly"));
	}

	private static CorruptedChampionEntry champion(ConfigValues values) {
		String prefix = "corruptedChampion.";

		CorruptedChampionEntry entry = CorruptedChampionEntry.of(
			values.floating(prefix + "stats.castingHealth"),
			values.floating(prefix + "stats.huntingHealth"),
			values.real(prefix + "stats.castingDamage"),
			values.real(prefix + "stats.huntingDamageBonus"),
			values.real(prefix + "stats.armor"),
			values.real(prefix + "stats.armorToughness"),
			values.real(prefix + "stats.huntingSpeedBonus"),
			values.integer(prefix + "spells.huntDuration"),
			values.integer(prefix + "spells.corpseDuration"),
			values.integer(prefix + "spells.healingDuration"),
			values.integer(prefix + "spells.levitationDuration"),
			values.integer(prefix + "spells.maxSkulls"),
			values.integer(prefix + "fight.maxSummonedMobs"),
			values.integer(prefix + "fight.maxSummonGroupSize"),
			values.integer(prefix + "fight.ghoulSpawnTimer"),
			values.strings(prefix + "summoning.bloodEntities"),
			values.strings(prefix + "summoning.summonItems"),
			values.bool(prefix + "fight.multiphase"),
			values.bool(prefix + "fight.invulnerableDuringSpells"),
			values.bool(prefix + "summoning.needsStaffFragments"),
			values.integer(prefix + "spells.corpseCooldown"),
			values.integer(prefix + "spells.healingCooldown"),
			values.integer(prefix + "spells.levitationCooldown"),
			values.integer(prefix + "spells.playerTeleportYOffset"));

		// These values are not passed to CorruptedChampionEntry.of, so they are assigned on the
		// returned entry before it is stored.
		entry.bossBarDarkenSky = values.bool(prefix + "effects.darkenSky");
		entry.bossBarThickenFog = values.bool(prefix + "effects.thickenFog");
		entry.bossMusicVolume = values.floating(prefix + "effects.musicVolume");
		entry.spawnInvulnerableTicks = values.integer(prefix + "summoning.spawnInvulnerableTicks");
		entry.phaseInvulnerableTicks = values.integer(prefix + "fight.phaseInvulnerableTicks");
		entry.cooldownHunt = values.integer(prefix + "fight.huntCooldown");
		entry.cooldownCharge = values.integer(prefix + "fight.chargeCooldown");
		entry.cooldownPounce = values.integer(prefix + "fight.pounceCooldown");
		entry.healThresholdHealth = values.floating(prefix + "spells.healThresholdHealth");
		entry.skullExplosionRadius = values.floating(prefix + "spells.skullExplosionRadius");
		entry.skullsDestroyBlocks = values.bool(prefix + "spells.skullsDestroyBlocks");

		return entry;
	}
}
