// Stand-in for Minecraft 1.21.1's SoundCategory (intermediary class_3419): the volume slider a sound falls under.
package net.minecraft;

public enum class_3419 {
    /** MUSIC */
    field_15253,
    /** BLOCKS */
    field_15245,
    /** PLAYERS */
    field_15248,
    /** NEUTRAL */
    field_15254
}
