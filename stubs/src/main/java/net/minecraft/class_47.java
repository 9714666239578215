// Stand-in for Minecraft 1.21.1's LootContext (intermediary class_47): what a loot table is rolled in (its world,
// parameters and random are not modelled; no condition here reads them).
package net.minecraft;

public final class class_47 {
}
