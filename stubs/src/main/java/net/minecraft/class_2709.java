// Stand-in for Minecraft 1.21.1's PositionFlag (intermediary class_2709): which parts of a teleport are relative
// (the code passes none, so there are no constants here).
package net.minecraft;

public enum class_2709 {
}
