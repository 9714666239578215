/*
 * Ossuary carving recipe bound to the OSSUARY_CARVING type and serializer; it matches whenever the
 * inventory's comp_2676 stack passes the ingredient test.
 */
package com.garnorio.graveyard.recipe;

import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGRecipeTypes;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_9696;

public class OssuaryRecipe extends CarvingRecipe {
    public OssuaryRecipe(String group, class_1856 input, class_1799 result) {
        super(TGRecipeTypes.OSSUARY_CARVING.get(), TGRecipeTypes.OSSUARY_CARVING_SERIALIZER.get(), group, input, result);
    }

    @Override
    public boolean method_8115(class_9696 inventory, class_1937 world) {
        // Only the comp_2676 stack is tested and the world is ignored.
        return this.input.method_8093(inventory.comp_2676());
    }

    @Override
    public class_1799 method_17447() {
        // Builds a new LEANING_SKELETON stack on each call rather than reusing one.
        return new class_1799(TGBlocks.LEANING_SKELETON.get());
    }

    @Override
    public boolean method_8118() {
        return true;
    }
}
