// Stand-in for Minecraft 1.21.1's SpawnGroup (intermediary class_1311): the spawn categories of entity types.
package net.minecraft;

public enum class_1311 {
    /** MONSTER */
    field_6302,
    /** CREATURE */
    field_6294,
    /** MISC */
    field_17715
}
