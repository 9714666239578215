// Stand-in for Minecraft 1.21.1's UseAction (intermediary class_1839): how an item in use is held.
package net.minecraft;

public enum class_1839 {
    /** the bone staff's use action */
    field_8951
}
