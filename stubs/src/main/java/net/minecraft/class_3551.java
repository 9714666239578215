// Stand-in for Minecraft 1.21.1's Schemas (intermediary class_3551): the game's data fixer. Of the game's fixes it
// holds the one the code routes through it: an item stack from before the component format (data version 3837) gets
// its "Count" as "count" and its old "tag" as custom data, as the game's componentization does with unknown tags.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;

public final class class_3551 {
    private static final DataFixer FIXER = new DataFixer() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            if (type != class_1208.field_5712 || version >= 3837 || newVersion < 3837 || !(input.getValue() instanceof class_2487 old)) {
                return input;
            }
            class_2487 stack = old.method_10553();
            stack.method_10551("Count");
            stack.method_10569("count", old.method_10571("Count"));
            if (old.method_10573("tag", 10)) {
                stack.method_10551("tag");
                class_2487 components = new class_2487();
                components.method_10566("minecraft:custom_data", old.method_10562("tag"));
                stack.method_10566("components", components);
            }
            return (Dynamic<T>) new Dynamic<>(class_2509.field_11560, (class_2520) stack);
        }
    };

    private class_3551() {
    }

    /** getFixer */
    public static DataFixer method_15450() {
        return FIXER;
    }
}
