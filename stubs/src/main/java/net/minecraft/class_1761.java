// Stand-in for Minecraft 1.21.1's ItemGroup (intermediary class_1761): a creative tab whose entries are what
// Fabric's modify-entries event for its registry key adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 displayName;

    class_1761(class_2561 displayName) {
        this.displayName = displayName;
    }

    /** getDisplayStacks: one stack of each entry, in the order added. */
    public List<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    @Override
    public String toString() {
        return displayName.getString();
    }

    /** Entries */
    @FunctionalInterface
    public interface class_7704 {
        /** add (the game's takes any item convertible) */
        void method_45421(class_1792 item);
    }

    /** Builder */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();

        /** displayName */
        public class_7913 method_47321(class_2561 name) {
            displayName = name;
            return this;
        }

        /** build */
        public class_1761 method_47324() {
            return new class_1761(displayName);
        }
    }
}
