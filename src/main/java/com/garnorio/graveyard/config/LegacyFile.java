/*
 * Plain field holder that mirrors the old config file, with one nested class per kind of entry and
 * each top-level map keyed by an entry id. LegacyKeys builds its old paths from these same field
 * names, so renaming a field here without changing LegacyKeys leaves the two out of step. Boxed
 * fields stay null when left unset, which tells a missing key apart from zero or false, while
 * primitive fields default to 0 or false.
 */
package com.garnorio.graveyard.config;

import java.util.List;
import java.util.Map;

/**
 * The shape of the old config file: field names match the keys found in it.
 */
final class LegacyFile {
	Map<String, Structure> structureConfigEntries;
	Map<String, Particle> particleConfigEntries;
	Map<String, Mob> mobConfigEntries;
	Map<String, Horde> hordeConfigEntries;
	Map<String, Champion> corruptedChampionConfigEntries;
	Map<String, Boolean> booleanEntries;
	Map<String, Boolean> mobSpawnEnabled;
	Map<String, Double> numberEntries;

	static final class Structure {
		boolean enabled;

		Double chance;
		Integer minY;
		Integer maxY;
	}

	static final class Particle {
		boolean canGenerate;
		/**
		 * LegacyKeys carries this value over to behaviour.fogParticles.rarity.
		 */
		int spawnChance;
	}

	static final class Mob {
		boolean enabled;

		int weight;
		int minGroup;
		int maxGroup;
		boolean canBurnInSunlight;
		boolean canBeWithered;

		/**
		 * LegacyKeys maps these to health, damage and speed under each mob.
		 */
		Double healthMultiplier;
		Double damageMultiplier;
		Double speedMultiplier;
	}

	static final class Horde {
		boolean enabled;

		int mobSpawnAttempts;
		int ticksUntilNextSpawn;
		int additionalRandomizedTicks;
		Double chancePerCheck;
		Integer minDistance;
		Integer maxDistance;
		Boolean nightOnly;
	}

	static final class Champion {
		float healthInCastingPhase;
		float healthInHuntingPhase;
		double damageCastingPhase;
		double damageHuntingPhaseAddition;
		double armor;
		double armorToughness;
		double speedInHuntPhase;

		int durationHuntingPhase;
		int durationFallingCorpseSpell;
		int durationHealingSpell;
		int durationLevitationSpell;
		int maxAmountSkullsInShootSkullSpell;
		int maxSummonedMobs;
		int maxGroupSizeSummonedMobs;
		int ghoulSpawnTimerInFight;

		List<String> isBloodCollectableEntity;
		List<String> isBossSummonableItem;

		boolean summoningNeedsStaffFragments;

		boolean isMultiphaseFight;
		boolean isInvulnerableDuringSpells;

		int cooldownCorpseSpell;
		int cooldownTeleportPlayerAndHeal;
		int cooldownLevitationSpell;
		int playerTeleportYOffset;

		Boolean bossBarDarkenSky;
		Boolean bossBarThickenFog;
		Float bossMusicVolume;

		Integer spawnInvulnerableTicks;
		Integer phaseInvulnerableTicks;
		Integer cooldownHunt;
		Integer cooldownCharge;
		Integer cooldownPounce;
		Float healThresholdHealth;
		Float skullExplosionRadius;
		Boolean skullsDestroyBlocks;
	}
}
