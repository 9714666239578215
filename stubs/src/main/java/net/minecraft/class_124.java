// Stand-in for Minecraft 1.21.1's Formatting (intermediary class_124): the text formats the code names.
package net.minecraft;

public enum class_124 {
    /** ITALIC */
    field_1056,
    /** DARK_GRAY */
    field_1063,
    /** GOLD */
    field_1065,
    /** BOLD */
    field_1067,
    /** GRAY */
    field_1080
}
