// Stand-in for Minecraft 1.21.1's Slot (intermediary class_1735): one slot of an inventory shown in a screen.
package net.minecraft;

public class class_1735 {
    /** inventory */
    public final class_1263 field_7871;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
    }

    /** getStack */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** setStack: and marks the inventory changed. */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
        field_7871.method_5431();
    }

    /** onTakeItem: a player took the stack out. */
    public void method_7667(class_1657 player, class_1799 stack) {
        field_7871.method_5431();
    }

    /** canTakeItems */
    public boolean method_7674(class_1657 player) {
        return true;
    }
}
