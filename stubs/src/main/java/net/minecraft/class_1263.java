// Stand-in for Minecraft 1.21.1's Inventory (intermediary class_1263): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** removeStack: up to amount split off the slot's stack. */
    class_1799 method_5434(int slot, int amount);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty */
    void method_5431();
}
