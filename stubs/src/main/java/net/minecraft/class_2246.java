// Stand-in for Minecraft 1.21.1's Blocks (intermediary class_2246): the vanilla blocks the code names, registered
// under their ids.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(settings().air()));
    /** WATER */
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, settings().method_9634().replaceable()));
    /** STRUCTURE_VOID */
    public static final class_2248 field_10369 = register("structure_void", new class_2248(settings().method_9634().replaceable()));
    /** GRASS_BLOCK */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings()));
    /** COARSE_DIRT */
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(settings()));
    /** ROOTED_DIRT */
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(settings()));
    /** DIRT_PATH: lower than a full block. */
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(settings().method_22488()));
    /** MUD */
    public static final class_2248 field_37576 = register("mud", new class_2248(settings()));
    /** GRAVEL */
    public static final class_2248 field_10255 = register("gravel", new class_2248(settings()));
    /** COBBLESTONE */
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(settings()));
    /** COBBLESTONE_SLAB */
    public static final class_2248 field_10351 = register("cobblestone_slab", new class_2482(settings()));
    /** BLACKSTONE */
    public static final class_2248 field_23869 = register("blackstone", new class_2248(settings()));
    /** MAGMA_BLOCK */
    public static final class_2248 field_10092 = register("magma_block", new class_2248(settings()));
    /** GRAY_TERRACOTTA */
    public static final class_2248 field_10349 = register("gray_terracotta", new class_2248(settings()));
    /** BLACK_TERRACOTTA */
    public static final class_2248 field_10626 = register("black_terracotta", new class_2248(settings()));
    /** SNOW: a layer of snow. */
    public static final class_2248 field_10477 = register("snow", new class_2248(settings().replaceable().method_22488()));
    /** OAK_PLANKS */
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings().burnable()));
    /** OAK_SLAB */
    public static final class_2248 field_10119 = register("oak_slab", new class_2482(settings().burnable()));

    private class_2246() {
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }
}
