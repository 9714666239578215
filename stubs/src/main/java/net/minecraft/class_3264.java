// Stand-in for Minecraft 1.21.1's ResourceType (intermediary class_3264): which packs a resource comes from.
package net.minecraft;

public enum class_3264 {
    /** SERVER_DATA: the data packs, data/ folders */
    field_14190
}
