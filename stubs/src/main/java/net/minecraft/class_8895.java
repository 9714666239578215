// Stand-in for Minecraft 1.21.1's parsed save properties (intermediary class_8895), what
// LevelStorage.parseSaveProperties makes of the level data: the level name ("" when absent) and the
// dimension ids under WorldGenSettings.dimensions, in the order stored.
package net.minecraft;

import java.util.List;

public record class_8895(String levelName, List<String> dimensions) {
}
