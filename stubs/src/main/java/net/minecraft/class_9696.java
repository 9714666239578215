// Stand-in for Minecraft 1.21.1's SingleStackRecipeInput (intermediary class_9696): one stack.
package net.minecraft;

public record class_9696(class_1799 comp_2676) implements class_9695 {
}
