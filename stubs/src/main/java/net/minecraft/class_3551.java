// Stand-in for Minecraft 1.21.1's Schemas (intermediary class_3551): the game's data fixer. The game's
// schemas and fixes are not available here, so this fixer changes nothing: update returns its input as
// it is, whatever the versions.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;

public final class class_3551 {
    private static final DataFixer FIXER = new DataFixer() {
        @Override
        public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            return input;
        }
    };

    private class_3551() {
    }

    /** getFixer */
    public static DataFixer method_15450() {
        return FIXER;
    }
}
