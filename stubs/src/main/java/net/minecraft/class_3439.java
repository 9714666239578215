// Stand-in for Minecraft 1.21.1's RecipeBook (intermediary class_3439): the ids of the recipes a player unlocked.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3439 {
    private final Set<class_2960> recipes = new HashSet<>();

    /** add */
    public void method_14876(class_8786<?> recipe) {
        recipes.add(recipe.comp_1932());
    }

    /** contains */
    public boolean method_14878(class_8786<?> recipe) {
        return recipes.contains(recipe.comp_1932());
    }
}
