// Stand-in for Minecraft 1.21.1's SpawnLocation (intermediary class_9168): where a type's natural spawns may stand.
package net.minecraft;

public interface class_9168 {
}
