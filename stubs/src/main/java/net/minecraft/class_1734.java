// Stand-in for Minecraft 1.21.1's CraftingResultSlot (intermediary class_1734): a crafting grid's result; taking
// it uses one of each stack in the grid (crafting remainders are not modelled).
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_8566 input;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.input = input;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        for (int slot = 0; slot < input.method_5439(); slot++) input.method_5434(slot, 1);
        super.method_7667(player, stack);
    }
}
