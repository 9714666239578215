// Stand-in for Minecraft 1.21.1's DataFixTypes (intermediary class_4284): the kinds of saved data the
// fixer upgrades, the two the mod names, as constants compared by identity.
package net.minecraft;

public enum class_4284 {
    /** The fix type the mod's saved data (PersistentState types) pass. */
    field_19212,
    /** ENTITY_CHUNK: the entity chunks of region storage. */
    field_26990
}
