// Stand-in for Minecraft 1.21.1's NoteBlockInstrument (intermediary class_2766).
package net.minecraft;

public enum class_2766 {
    /** BASS */
    field_12651
}
