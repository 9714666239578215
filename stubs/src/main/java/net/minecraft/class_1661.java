// Stand-in for Minecraft 1.21.1's PlayerInventory (intermediary class_1661): 36 main slots (0-8 the hotbar),
// 4 armour slots and the off hand (40). Each change of a server player's slot triggers the inventory-changed
// criterion with the new stack, as the player's screen handler listener does.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /** The off hand's slot. */
    public static final int OFF_HAND_SLOT = 40;
    /** Stacks merge up to this count here, or up to the item's max count if lower. */
    private static final int MAX_COUNT = 64;

    /** player */
    public final class_1657 field_7546;
    private final class_1799[] slots = new class_1799[41];
    /** selectedSlot */
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    /** updateItems: each item ticks in the inventory, the selected hotbar slot's as selected. */
    public void method_7381() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (!slots[slot].method_7960()) slots[slot].method_7909().method_7888(slots[slot], field_7546.method_37908(), field_7546, slot, slot == field_7545);
        }
    }

    /** size */
    public int method_5439() {
        return slots.length;
    }

    /** getStack */
    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    /** setStack */
    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
        changed(stack);
    }

    /**
     * insertStack: tops up main slots holding the same item and components, then fills empty ones; the inserted
     * stack keeps what did not fit. Whether all of it went in.
     */
    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            class_1799 held = slots[slot];
            if (!held.method_7960() && held.method_7909() == stack.method_7909() && held.components.equals(stack.components)) {
                move(stack, held);
            }
        }
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            if (slots[slot].method_7960()) {
                slots[slot] = stack.method_7972();
                slots[slot].method_7939(0);
                move(stack, slots[slot]);
            }
        }
        return stack.method_7960();
    }

    private void move(class_1799 from, class_1799 to) {
        int moved = Math.min(from.method_7947(), Math.min(MAX_COUNT, to.method_7909().maxCount) - to.method_7947());
        to.method_7939(to.method_7947() + moved);
        from.method_7934(moved);
        changed(to);
    }

    private void changed(class_1799 stack) {
        if (field_7546 instanceof class_3222 serverPlayer) {
            class_174.field_1195.method_8950(serverPlayer, this, stack);
        }
    }
}
