// Stand-in for Minecraft 1.21.1's Criteria (intermediary class_174): the vanilla criteria the game triggers here.
package net.minecraft;

public final class class_174 {
    /** INVENTORY_CHANGED */
    public static final class_2066 field_1195 = class_2378.method_10230(class_7923.field_47496,
            class_2960.method_60656("inventory_changed"), new class_2066());

    private class_174() {
    }
}
