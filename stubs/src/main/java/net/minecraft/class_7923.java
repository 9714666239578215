// Stand-in for Minecraft 1.21.1's Registries (intermediary class_7923): the game's static registries.
package net.minecraft;

/**
 * FLUID is declared here as a plain registry and given no default id, while Minecraft's FLUID is a
 * defaulted registry whose default entry is the empty fluid.
 */
public final class class_7923 {
    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = new class_2370<>("block", class_2960.method_60656("air"));
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new class_2370<>("item", class_2960.method_60656("air"));
    /** FLUID */
    public static final class_2378<class_3611> field_41173 = new class_2370<>("fluid", null);
    /** PARTICLE_TYPE */
    public static final class_2378<class_2396<?>> field_41180 = new class_2370<>("particle_type", null);
    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>("block_entity_type", null);
    /** STRUCTURE_PROCESSOR */
    public static final class_2378<class_3828<?>> field_41161 = new class_2370<>("worldgen/structure_processor", null);
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = new class_2370<>("item_group", null);
    /** ENTITY_TYPE */
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>("entity_type", class_2960.method_60656("pig"));
    /** LOOT_CONDITION_TYPE */
    public static final class_2378<class_5342<?>> field_41135 = new class_2370<>("loot_condition_type", null);
    /** CRITERION */
    public static final class_2378<class_179<?>> field_47496 = new class_2370<>("criterion", null);
    /** ATTRIBUTE */
    public static final class_2378<class_1320> field_41190 = new class_2370<>("attribute", null);
    /** STATUS_EFFECT */
    public static final class_2378<class_1291> field_41174 = class_1291.registerVanilla(new class_2370<>("mob_effect", null));
    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = new class_2370<>("sound_event", null);

    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>("menu", null);
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = new class_2370<>("recipe_type", null);
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>("recipe_serializer", null);

    private class_7923() {
    }
}
