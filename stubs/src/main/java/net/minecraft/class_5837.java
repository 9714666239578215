// Stand-in for Minecraft 1.21.1's FilteredMessage (intermediary class_5837): a line a player typed (single player
// filters nothing, so only the raw text is kept).
package net.minecraft;

public record class_5837(String raw) {
}
