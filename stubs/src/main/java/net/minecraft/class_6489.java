// Stand-in for Minecraft 1.21.1's GameVersion (intermediary class_6489): the running game's version.
package net.minecraft;

public interface class_6489 {
    /** getSaveVersion */
    class_6595 method_37912();
}
