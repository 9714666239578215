// Stand-in for Minecraft 1.21.1's Registries (intermediary class_7923): the game's static registries.
package net.minecraft;

public final class class_7923 {
    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = new class_2370<>("block", class_2960.method_60656("air"));
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new class_2370<>("item", class_2960.method_60656("air"));
    /** ENTITY_TYPE */
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>("entity_type", class_2960.method_60656("pig"));

    private class_7923() {
    }
}
