// Stand-in for Minecraft 1.21.1's TrackedData (intermediary class_2940): the id of a value in a data tracker.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
