// Stand-in for Minecraft 1.21.1's TypeReferences (intermediary class_1208): the data fixer type names the
// mod asks to update.
package net.minecraft;

import com.mojang.datafixers.DSL;

public final class class_1208 {
    /** ITEM_STACK */
    public static final DSL.TypeReference field_5712 = () -> "item_stack";

    private class_1208() {
    }
}
