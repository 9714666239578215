// Stand-in for Minecraft 1.21.1's ScreenHandlerFactory (intermediary class_1270): makes a player's side of a screen.
package net.minecraft;

public interface class_1270 {
    /** createMenu */
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
