// Stand-in for Minecraft 1.21.1's RecipeUnlocker (intermediary class_1732): remembers the recipe last crafted.
package net.minecraft;

public interface class_1732 {
    /** setLastRecipe */
    void method_7662(class_8786<?> recipe);

    /** getLastRecipe */
    class_8786<?> method_7663();
}
