// Stand-in for Minecraft 1.21.1's RecipeInputInventory (intermediary class_8566): a crafting grid's inventory.
package net.minecraft;

public interface class_8566 extends class_1263 {
    /** createRecipeInput: the stacks laid in the grid. */
    class_9694 method_59961();
}
