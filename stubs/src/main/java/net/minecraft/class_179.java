// Stand-in for Minecraft 1.21.1's Criterion (intermediary class_179): an advancement criterion, what the
// criterion registry holds.
package net.minecraft;

public interface class_179 {
}
