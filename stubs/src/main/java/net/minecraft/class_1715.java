// Stand-in for Minecraft 1.21.1's CraftingInventory (intermediary class_1715): a width×height grid whose changes go
// to its screen handler.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1715 implements class_8566 {
    private final class_1799[] stacks;
    private final class_1703 handler;

    public class_1715(class_1703 handler, int width, int height) {
        this.handler = handler;
        this.stacks = new class_1799[width * height];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = stacks[slot].method_7972();
        taken.method_7939(Math.min(amount, taken.method_7947()));
        stacks[slot].method_7934(taken.method_7947());
        if (!taken.method_7960()) handler.method_7609(this);
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        handler.method_7609(this);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public class_9694 method_59961() {
        // Only the flat stack list goes in here; the game also passes the grid's width and height,
        // which this stub drops.
        return new class_9694(List.of(stacks));
    }
}
