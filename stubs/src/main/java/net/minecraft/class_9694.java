// Stand-in for Minecraft 1.21.1's CraftingRecipeInput (intermediary class_9694): the stacks laid in a crafting grid.
package net.minecraft;

import java.util.List;

public record class_9694(List<class_1799> stacks) implements class_9695 {
}
