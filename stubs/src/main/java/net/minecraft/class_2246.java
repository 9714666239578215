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

    /** OAK_LOG */
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings().burnable()));
    /** OAK_STAIRS */
    public static final class_2248 field_10563 = register("oak_stairs", new class_2510(field_10161.method_9564(), settings().burnable()));
    /** OAK_DOOR */
    public static final class_2248 field_10149 = register("oak_door", new class_2323(class_8177.field_42823, settings().method_22488().burnable()));
    /** RED_BED */
    public static final class_2248 field_10069 = register("red_bed", new class_2244(settings().burnable()));
    /** JIGSAW */
    public static final class_2248 field_16540 = register("jigsaw", new class_2248(settings()));
    /** FARMLAND: lower than a full block. */
    public static final class_2248 field_10362 = register("farmland", new class_2248(settings().method_22488()));
    /** COBWEB: slows what moves through it. */
    public static final class_2248 field_10343 = register("cobweb", new class_2248(settings().method_9634().method_22488()));
    /** CARVED_PUMPKIN */
    public static final class_2248 field_10147 = register("carved_pumpkin", new class_2248(settings()));
    /** HAY_BLOCK */
    public static final class_2248 field_10359 = register("hay_block", new class_2248(settings()));
    /** OAK_FENCE */
    public static final class_2248 field_10620 = register("oak_fence", new class_2354(settings().method_22488()));

    /** STONE */
    public static final class_2248 field_10340 = register("stone", new class_2248(settings()));
    /** DEEPSLATE */
    public static final class_2248 field_28888 = register("deepslate", new class_2465(settings()));
    /** MOSS_BLOCK */
    public static final class_2248 field_28681 = register("moss_block", new class_5807(settings()));

    private class_2246() {
    }

    /** GLASS */
    public static final class_2248 field_10033 = register("glass", new class_2248(settings()));
    /** GLASS_PANE */
    public static final class_2248 field_10285 = register("glass_pane", new class_2389(settings()));
    /** BELL */
    public static final class_2248 field_16332 = register("bell", new class_3709(settings().method_22488()));
    /** LIGHT: no collision, the light of its level. */
    public static final class_2248 field_31037 = register("light", new class_6089(settings().method_9634().replaceable().method_22488()
            .method_9631(state -> state.method_11654(class_6089.field_31187))));

    /**
     * Blocks here carry only the settings named at their line, so none has its own strength, sound
     * or map colour, unlike Minecraft, where stone for example is given hardness 1.5 and blast
     * resistance 6; this stub's explosion reads that resistance, so its blast treats all these
     * blocks alike.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }
}
