// Stand-in for Minecraft 1.21.1's RawFilteredPair (intermediary class_9262): a book text as written (the
// chat-filtered variant is not modelled).
package net.minecraft;

public record class_9262<T>(T comp_2369) {
}
