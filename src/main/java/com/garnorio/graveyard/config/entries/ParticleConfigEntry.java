/*
 * Immutable particle settings (whether it may generate and its spawnChance), stored unchecked; the
 * one-argument of() sets canGenerate to true.
 */
package com.garnorio.graveyard.config.entries;

public class ParticleConfigEntry {

  public final boolean canGenerate;
  public final int spawnChance;

  private ParticleConfigEntry(boolean canGenerate, int spawnChance) {
    this.canGenerate = canGenerate;
    this.spawnChance = spawnChance;
  }

  public static ParticleConfigEntry of(boolean canGenerate, int spawnChance) {
    return new ParticleConfigEntry(canGenerate, spawnChance);
  }

  public static ParticleConfigEntry of(int spawnChance) {
    return new ParticleConfigEntry(true, spawnChance);
  }
}
