/*
 * Handles the ossuary menu. A one-slot input grid feeds the carving recipes that match its item. A
 * button id picks one of them, and the chosen recipe crafts into the result slot. Any change to
 * the input calls back into this handler, which looks the recipes up again only when the item type
 * changes. Taking the result removes one input item.
 */
package com.garnorio.graveyard.gui;

import com.garnorio.graveyard.init.TGRecipeTypes;
import com.garnorio.graveyard.init.TGScreens;
import com.garnorio.graveyard.recipe.OssuaryRecipe;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

/** The ossuary's screen: an input (slot 0), its carving recipes, the chosen one's result (slot 1) that uses one input. */
public class OssuaryScreenHandler extends class_1703 {
    private final class_1657 player;
    /**
     * A 1x1 crafting grid tied to this handler, so changes to its stack report back through the
     * content-changed callback.
     */
    private final class_1715 input = new class_1715(this, 1, 1);
    private final class_1731 output = new class_1731();
    private List<class_8786<OssuaryRecipe>> recipes = List.of();
    /**
     * Starts as null, so the first content change always loads the recipe list.
     */
    private class_1792 inputItem;
    /**
     * -1 means no carving is chosen and the result slot stays empty.
     */
    private int selected = -1;

    public OssuaryScreenHandler(int syncId, class_1661 playerInventory) {
        super(TGScreens.OSSUARY_SCREEN_HANDLER, syncId);
        this.player = playerInventory.field_7546;
        method_7621(new class_1735(input, 0, 20, 33));
        method_7621(new class_1735(output, 0, 143, 33) {
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // One input is used before the taken result is handled; if that empties the input,
                // the item changes and the next update clears the choice.
                input.method_5434(0, 1);
                super.method_7667(player, stack);
            }
        });
    }

    /**
     * The same list instance is kept until the input item changes, so a caller can tell a new list
     * by identity.
     */
    public List<class_8786<OssuaryRecipe>> getAvailableRecipes() {
        return recipes;
    }

    @Override
    public void method_7609(class_1263 inventory) {
        class_1799 stack = input.method_5438(0);
        // A change in count alone keeps both the recipe list and the choice.
        if (stack.method_7909() != inputItem) {
            inputItem = stack.method_7909();
            selected = -1;
            recipes = player.method_37908().method_8433().method_17877(TGRecipeTypes.OSSUARY_CARVING.get(), new class_9696(stack), player.method_37908());
        }
        // The result is crafted again from the current stack on every change, so it stays in step
        // with the input.
        output.method_5447(0, selected < 0 ? class_1799.field_8037 : recipes.get(selected).comp_1933().method_8116(new class_9696(stack), player.method_56673()));
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Ids outside the list are rejected; a valid id is the recipe's index in
        // getAvailableRecipes.
        if (id < 0 || id >= recipes.size()) return false;
        selected = id;
        // The result inventory records the chosen recipe before the output is rebuilt.
        output.method_7662(recipes.get(id));
        method_7609(input);
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677(), moved = stack.method_7972();
        // Copies the stack, then moves it into the player's inventory; if the count is unchanged
        // nothing moved and the empty stack ends the transfer.
        player.method_31548().method_7394(stack);
        if (stack.method_7947() == moved.method_7947()) return class_1799.field_8037;
        slot.method_7673(stack);
        slot.method_7667(player, stack);
        return moved;
    }
}
