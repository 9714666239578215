/*
 * Holds one structure's settings as immutable fields, where a null chance or height bound means
 * the value is unset; the getters replace unset values with defaults or the caller's fallback.
 */
package com.garnorio.graveyard.config.entries;

public class StructureConfigEntry {

  public final boolean enabled;
  public final Double chance;
  public final Integer minY, maxY;

  private StructureConfigEntry(boolean enabled, Double chance, Integer minY, Integer maxY) {
    this.enabled = enabled;
    this.chance = chance;
    this.minY = minY;
    this.maxY = maxY;
  }

  public double spawnChance() {
    // An unset chance counts as 1.0, and others are clamped into 0 to 1, so 1.7 gives 1.0 and -0.2
    // gives 0.0.
    return this.chance == null ? 1.0 : Math.max(0.0, Math.min(1.0, this.chance));
  }

  public int lowestY(int fallback) {
    return this.minY == null ? fallback : this.minY;
  }

  public int highestY(int fallback) {
    return this.maxY == null ? fallback : this.maxY;
  }

  public static StructureConfigEntry of(boolean enabled, double chance, Integer minY, Integer maxY) {
    return new StructureConfigEntry(enabled, chance, minY, maxY);
  }

  /**
   * Neither height bound is set, so lowestY and highestY return their fallback.
   */
  public static StructureConfigEntry of() {
    return new StructureConfigEntry(true, 1.0, null, null);
  }
}
