/*
 * Holds one set of settings for the corrupted champion. Twenty-four values, from phase health
 * through the cooldowns to playerTeleportYOffset, are final and can only be given through the
 * static of factory, since the constructor is private. Eleven more are public mutable fields that
 * neither of nor the constructor sets. They hold Java defaults (false, 0 and 0.0f) until some code
 * assigns them directly.
 */
package com.garnorio.graveyard.config.entries;

import java.util.List;

public class CorruptedChampionEntry {

  /**
   * Final fields: they are fixed once the constructor runs and never change for this entry.
   */
  public final float healthInCastingPhase, healthInHuntingPhase;
  public final double damageCastingPhase, damageHuntingPhaseAddition, armor, armorToughness, speedInHuntPhase;
  public final int durationHuntingPhase, durationFallingCorpseSpell, durationHealingSpell, durationLevitationSpell, maxAmountSkullsInShootSkullSpell;
  public final int maxSummonedMobs, maxGroupSizeSummonedMobs, ghoulSpawnTimerInFight;
  /**
   * Both lists are stored as the references passed in, with no copy made here, so any later change
   * to a passed list shows through this entry.
   */
  public final List<String> isBloodCollectableEntity, isBossSummonableItem;
  public final boolean isMultiphaseFight, isInvulnerableDuringSpells, summoningNeedsStaffFragments;
  public final int cooldownCorpseSpell, cooldownTeleportPlayerAndHeal, cooldownLevitationSpell, playerTeleportYOffset;

  /**
   * These fields are not final and not set by the constructor, so a fresh entry has false for the
   * booleans, 0 for the ints and 0.0f for the floats until they are assigned.
   */
  public boolean bossBarDarkenSky, bossBarThickenFog;
  public float bossMusicVolume;
  public int spawnInvulnerableTicks, phaseInvulnerableTicks;
  public int cooldownHunt, cooldownCharge, cooldownPounce;
  public float healThresholdHealth, skullExplosionRadius;
  public boolean skullsDestroyBlocks;

  /**
   * Private, so of is the only way to create an entry; each parameter goes to the field of the
   * same name.
   */
  private CorruptedChampionEntry(float healthInCastingPhase, float healthInHuntingPhase, double damageCastingPhase, double damageHuntingPhaseAddition,
      double armor, double armorToughness, double speedInHuntPhase, int durationHuntingPhase, int durationFallingCorpseSpell, int durationHealingSpell,
      int durationLevitationSpell, int maxAmountSkullsInShootSkullSpell, int maxSummonedMobs, int maxGroupSizeSummonedMobs, int ghoulSpawnTimerInFight,
      List<String> isBloodCollectableEntity, List<String> isBossSummonableItem, boolean isMultiphaseFight, boolean isInvulnerableDuringSpells,
      boolean summoningNeedsStaffFragments, int cooldownCorpseSpell, int cooldownTeleportPlayerAndHeal, int cooldownLevitationSpell, int playerTeleportYOffset) {
    this.healthInCastingPhase = healthInCastingPhase;
    this.healthInHuntingPhase = healthInHuntingPhase;
    this.damageCastingPhase = damageCastingPhase;
    this.damageHuntingPhaseAddition = damageHuntingPhaseAddition;
    this.armor = armor;
    this.armorToughness = armorToughness;
    this.speedInHuntPhase = speedInHuntPhase;
    this.durationHuntingPhase = durationHuntingPhase;
    this.durationFallingCorpseSpell = durationFallingCorpseSpell;
    this.durationHealingSpell = durationHealingSpell;
    this.durationLevitationSpell = durationLevitationSpell;
    this.maxAmountSkullsInShootSkullSpell = maxAmountSkullsInShootSkullSpell;
    this.maxSummonedMobs = maxSummonedMobs;
    this.maxGroupSizeSummonedMobs = maxGroupSizeSummonedMobs;
    this.ghoulSpawnTimerInFight = ghoulSpawnTimerInFight;
    this.isBloodCollectableEntity = isBloodCollectableEntity;
    this.isBossSummonableItem = isBossSummonableItem;
    this.isMultiphaseFight = isMultiphaseFight;
    this.isInvulnerableDuringSpells = isInvulnerableDuringSpells;
    this.summoningNeedsStaffFragments = summoningNeedsStaffFragments;
    this.cooldownCorpseSpell = cooldownCorpseSpell;
    this.cooldownTeleportPlayerAndHeal = cooldownTeleportPlayerAndHeal;
    this.cooldownLevitationSpell = cooldownLevitationSpell;
    this.playerTeleportYOffset = playerTeleportYOffset;
  }

  /**
   * Reads the mutable bossMusicVolume field, which is 0.0f unless it was assigned after of.
   */
  public float bossMusicVolume() {
    return this.bossMusicVolume;
  }

  /**
   * Arguments reach the constructor in the same order. Many neighbouring parameters share a type,
   * for example durationHuntingPhase and durationFallingCorpseSpell are both int, so swapping two
   * of them at a call site still compiles and silently mixes up the settings.
   */
  public static CorruptedChampionEntry of(float healthInCastingPhase, float healthInHuntingPhase, double damageCastingPhase, double damageHuntingPhaseAddition,
      double armor, double armorToughness, double speedInHuntPhase, int durationHuntingPhase, int durationFallingCorpseSpell, int durationHealingSpell,
      int durationLevitationSpell, int maxAmountSkullsInShootSkullSpell, int maxSummonedMobs, int maxGroupSizeSummonedMobs, int ghoulSpawnTimerInFight,
      List<String> isBloodCollectableEntity, List<String> isBossSummonableItem, boolean isMultiphaseFight, boolean isInvulnerableDuringSpells,
      boolean summoningNeedsStaffFragments, int cooldownCorpseSpell, int cooldownTeleportPlayerAndHeal, int cooldownLevitationSpell, int playerTeleportYOffset) {
    return new CorruptedChampionEntry(healthInCastingPhase, healthInHuntingPhase, damageCastingPhase, damageHuntingPhaseAddition, armor, armorToughness,
        speedInHuntPhase, durationHuntingPhase, durationFallingCorpseSpell, durationHealingSpell, durationLevitationSpell, maxAmountSkullsInShootSkullSpell, maxSummonedMobs,
        maxGroupSizeSummonedMobs, ghoulSpawnTimerInFight, isBloodCollectableEntity, isBossSummonableItem, isMultiphaseFight, isInvulnerableDuringSpells,
        summoningNeedsStaffFragments, cooldownCorpseSpell, cooldownTeleportPlayerAndHeal, cooldownLevitationSpell, playerTeleportYOffset);
  }
}
