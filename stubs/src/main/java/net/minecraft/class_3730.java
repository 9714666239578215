// Stand-in for Minecraft 1.21.1's SpawnReason (intermediary class_3730): why a mob was spawned, the reasons the code
// names (labels from how the code treats them).
package net.minecraft;

public enum class_3730 {
    /** NATURAL */
    field_16459,
    /** CHUNK_GENERATION */
    field_16472,
    /** SPAWNER */
    field_16469,
    /** STRUCTURE */
    field_16474,
    /** PATROL */
    field_16527,
    /** another automatic reason (MobSpawnGate) */
    field_16467,
    /** another automatic reason (MobSpawnGate) */
    field_16463,
    /** placed by a player, e.g. SPAWN_EGG (no corvid home) */
    field_16465,
    /** placed by a player, e.g. COMMAND (no corvid home) */
    field_16462,
    /** placed by a player (no corvid home) */
    field_16473
}
