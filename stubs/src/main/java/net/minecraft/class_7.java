// Stand-in for Minecraft 1.21.1's PathNodeType (intermediary class_7): the kinds of path nodes a mob can weigh (the
// three the code names; the straight-line navigation here does not consult them).
package net.minecraft;

public enum class_7 {
    /** a node type CorvidEntity avoids */
    field_9,
    /** a node type CorvidEntity avoids */
    field_3,
    /** a node type CorvidEntity avoids */
    field_18
}
