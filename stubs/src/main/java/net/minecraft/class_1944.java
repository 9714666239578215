// Stand-in for Minecraft 1.21.1's LightType (intermediary class_1944): the kinds of light a world reports.
package net.minecraft;

public enum class_1944 {
    /** SKY */
    field_9284
}
