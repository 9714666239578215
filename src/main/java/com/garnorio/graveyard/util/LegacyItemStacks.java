/*
 * Turns stored item-stack tags into stacks. parse drops empty or air tags, sends tags still keyed
 * by Count through upgrade's data-fixer pass, and loadSlots places each parsed stack by its Slot
 * byte.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.Graveyard;
import com.mojang.serialization.Dynamic;

import net.minecraft.class_1208;
import net.minecraft.class_155;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_3551;
import net.minecraft.class_7225;

public final class LegacyItemStacks {

    /**
     * This is the version every legacy tag is assumed to come from, and upgrade fixes from here up
     * to the running game's version.
     */
    public static final int LEGACY_DATA_VERSION = 3465;

    private static final String EMPTY_ID = "minecraft:air";

    private LegacyItemStacks() {
    }

    public static class_1799 parse(class_7225.class_7874 registries, class_2487 stackTag) {
        if (stackTag.method_33133() || !stackTag.method_10545("id") || EMPTY_ID.equals(stackTag.method_10558("id"))) {
            return class_1799.field_8037;
        }

        // Stacks stored before the component format use "Count" instead of "count"
        boolean legacy = stackTag.method_10545("Count") && !stackTag.method_10545("count");
        // Count is read as a byte, so a value of zero or less gives an empty stack without any
        // fixing, while Count 5 with no count key goes through upgrade.
        if (legacy && stackTag.method_10571("Count") <= 0) {
            return class_1799.field_8037;
        }

        return class_1799.method_57359(registries, legacy ? upgrade(stackTag) : stackTag);
    }

    public static void loadSlots(class_2499 slots, class_2371<class_1799> items, class_7225.class_7874 registries) {
        for (int i = 0; i < slots.size(); i++) {
            class_2487 slotTag = slots.method_10602(i);
            // Masking reads the byte as unsigned, so a stored -1 becomes 255 and slots at or past
            // items.size() are dropped. A repeated Slot overwrites the earlier stack.
            int slot = slotTag.method_10571("Slot") & 255;
            if (slot < items.size()) {
                items.set(slot, parse(registries, slotTag));
            }
        }
    }

    private static class_2487 upgrade(class_2487 stackTag) {
        try {
            Dynamic<class_2520> fixed = class_3551.method_15450().update(
                    class_1208.field_5712,
                    new Dynamic<>(class_2509.field_11560, stackTag.method_10553()),
                    LEGACY_DATA_VERSION,
                    class_155.method_16673().method_37912().method_38494());
            // The fix runs on a copy, so both fallbacks return the untouched original, which the
            // parser then receives still in the old form.
            return fixed.getValue() instanceof class_2487 compound ? compound : stackTag;
        } catch (RuntimeException e) {
            Graveyard.LOGGER.warn("Cannot upgrade a stored item stack", e);
            return stackTag;
        }
    }
}
