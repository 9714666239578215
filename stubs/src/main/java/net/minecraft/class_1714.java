// Stand-in for Minecraft 1.21.1's CraftingScreenHandler (intermediary class_1714): the crafting table's screen, its
// result in slot 0 and the 3×3 grid in slots 1-9; each change of the grid sets the result from the server's recipes
// (the player's world stands in for the table's).
package net.minecraft;

import java.util.Optional;

public class class_1714 extends class_1703 {
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        this.player = playerInventory.field_7546;
        method_7621(new class_1734(player, input, result, 0, 124, 35));
        for (int slot = 0; slot < 9; slot++) method_7621(new class_1735(input, slot, 30 + slot % 3 * 18, 17 + slot / 3 * 18));
    }

    @Override
    public void method_7609(class_1263 inventory) {
        method_17399(this, player.method_37908(), player, input, result, null);
    }

    /** updateResult: on the server, the first crafting recipe matching the grid makes the result; the client is told. */
    protected static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 craftingInventory,
            class_1731 resultInventory, class_8786<class_3955> recipe) {
        if (world.field_9236) return;
        class_9694 input = craftingInventory.method_59961();
        Optional<class_8786<class_3955>> match = world.method_8503().method_3772().method_59993(class_3956.field_17545, input, world, recipe);
        match.ifPresent(resultInventory::method_7662);
        class_1799 stack = match.map(entry -> entry.comp_1933().method_8116(input, player.method_56673())).orElse(class_1799.field_8037);
        resultInventory.method_5447(0, stack);
        handler.method_34245(0, stack);
        ((class_3222) player).field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, stack));
    }

    /** quickMove: the result (slot 0) into the player's inventory, the grid paying for it (other slots not modelled). */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = field_7761.get(index).method_7677(), moved = stack.method_7972();
        if (index == 0) player.method_31548().method_7394(stack);
        if (stack.method_7947() == moved.method_7947()) return class_1799.field_8037;
        field_7761.get(0).method_7667(player, stack);
        return moved;
    }
}
