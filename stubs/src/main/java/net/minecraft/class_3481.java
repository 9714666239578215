// Stand-in for Minecraft 1.21.1's BlockTags (intermediary class_3481): the vanilla block tags the code reads.
package net.minecraft;

public final class class_3481 {
    /** PLANKS */
    public static final class_6862<class_2248> field_15471 = of("planks");
    /** LOGS */
    public static final class_6862<class_2248> field_15475 = of("logs");
    /** LOGS_THAT_BURN */
    public static final class_6862<class_2248> field_23210 = of("logs_that_burn");
    /** WOODEN_STAIRS */
    public static final class_6862<class_2248> field_15502 = of("wooden_stairs");
    /** WOODEN_SLABS */
    public static final class_6862<class_2248> field_15468 = of("wooden_slabs");
    /** WOODEN_FENCES */
    public static final class_6862<class_2248> field_17619 = of("wooden_fences");
    /** FENCE_GATES */
    public static final class_6862<class_2248> field_25147 = of("fence_gates");
    /** WOODEN_TRAPDOORS */
    public static final class_6862<class_2248> field_15491 = of("wooden_trapdoors");
    /** CROPS */
    public static final class_6862<class_2248> field_20341 = of("crops");
    /** FENCES */
    public static final class_6862<class_2248> field_16584 = of("fences");

    /** SWORD_EFFICIENT */
    public static final class_6862<class_2248> field_44469 = of("sword_efficient");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(path));
    }
}
