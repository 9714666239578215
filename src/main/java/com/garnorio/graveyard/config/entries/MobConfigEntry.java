/*
 * Immutable per-mob spawn and stat settings, created only through the of() factories, which store
 * values unchecked in the private constructor. The six-argument form sets all three multipliers to
 * 1.0, giving neutral health, damage and speed scaling when a config supplies none.
 */
package com.garnorio.graveyard.config.entries;

public class MobConfigEntry {

  public final boolean enabled;
  /**
   * No check that weight is positive or that minGroup is at most maxGroup; the values are kept as
   * given.
   */
  public final int weight, minGroup, maxGroup;
  public final boolean canBurnInSunlight, canBeWithered;
  public final double healthMultiplier, damageMultiplier, speedMultiplier;

  private MobConfigEntry(boolean enabled, int weight, int minGroup, int maxGroup, boolean canBurnInSunlight, boolean canBeWithered, double healthMultiplier, double damageMultiplier, double speedMultiplier) {
    this.enabled = enabled;
    this.weight = weight;
    this.minGroup = minGroup;
    this.maxGroup = maxGroup;
    this.canBurnInSunlight = canBurnInSunlight;
    this.canBeWithered = canBeWithered;
    this.healthMultiplier = healthMultiplier;
    this.damageMultiplier = damageMultiplier;
    this.speedMultiplier = speedMultiplier;
  }

  public static MobConfigEntry of(boolean enabled, int weight, int minGroup, int maxGroup, boolean canBurnInSunlight, boolean canBeWithered, double healthMultiplier, double damageMultiplier, double speedMultiplier) {
    return new MobConfigEntry(enabled, weight, minGroup, maxGroup, canBurnInSunlight, canBeWithered, healthMultiplier, damageMultiplier, speedMultiplier);
  }

  /**
   * For example, of(true, 10, 1, 3, true, false) gives multipliers 1.0, 1.0 and 1.0.
   */
  public static MobConfigEntry of(boolean enabled, int weight, int minGroup, int maxGroup, boolean canBurnInSunlight, boolean canBeWithered) {
    return new MobConfigEntry(enabled, weight, minGroup, maxGroup, canBurnInSunlight, canBeWithered, 1.0, 1.0, 1.0);
  }
}
