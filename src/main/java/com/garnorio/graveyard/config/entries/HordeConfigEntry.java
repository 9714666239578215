/*
 * Immutable settings for one horde spawn rule, built only through the two of() factories, which
 * pass every value to the private constructor without checks. The three-count factory fills in the
 * rest: enabled, a 0.2 chance per check, distances 24 to 48, and night only.
 */
package com.garnorio.graveyard.config.entries;

public class HordeConfigEntry {

  public final boolean enabled;
  public final int mobSpawnAttempts, ticksUntilNextSpawn, additionalRandomizedTicks;
  public final double chancePerCheck;
  /**
   * Nothing checks that minDistance is at most maxDistance; the entry holds exactly what the
   * caller passed.
   */
  public final int minDistance, maxDistance;
  public final boolean nightOnly;

  private HordeConfigEntry(boolean enabled, int mobSpawnAttempts, int ticksUntilNextSpawn, int additionalRandomizedTicks, double chancePerCheck, int minDistance, int maxDistance, boolean nightOnly) {
    this.enabled = enabled;
    this.mobSpawnAttempts = mobSpawnAttempts;
    this.ticksUntilNextSpawn = ticksUntilNextSpawn;
    this.additionalRandomizedTicks = additionalRandomizedTicks;
    this.chancePerCheck = chancePerCheck;
    this.minDistance = minDistance;
    this.maxDistance = maxDistance;
    this.nightOnly = nightOnly;
  }

  public static HordeConfigEntry of(boolean enabled, int mobSpawnAttempts, int ticksUntilNextSpawn, int additionalRandomizedTicks, double chancePerCheck, int minDistance, int maxDistance, boolean nightOnly) {
    return new HordeConfigEntry(enabled, mobSpawnAttempts, ticksUntilNextSpawn, additionalRandomizedTicks, chancePerCheck, minDistance, maxDistance, nightOnly);
  }

  /**
   * Common case: of(4, 1200, 600) yields an enabled, night-only entry with chance 0.2 and
   * distances 24 and 48 around those three counts.
   */
  public static HordeConfigEntry of(int mobSpawnAttempts, int ticksUntilNextSpawn, int additionalRandomizedTicks) {
    return new HordeConfigEntry(true, mobSpawnAttempts, ticksUntilNextSpawn, additionalRandomizedTicks, 0.2, 24, 48, true);
  }
}
