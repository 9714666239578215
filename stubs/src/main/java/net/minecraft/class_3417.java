// Stand-in for Minecraft 1.21.1's SoundEvents (intermediary class_3417): the vanilla sounds the code plays.
package net.minecraft;

public final class class_3417 {
    /** ITEM_FIRECHARGE_USE */
    public static final class_3414 field_15013 = of("item.firecharge.use");
    /** ITEM_FLINTANDSTEEL_USE */
    public static final class_3414 field_15145 = of("item.flintandsteel.use");
    /** BLOCK_FIRE_EXTINGUISH */
    public static final class_3414 field_15102 = of("block.fire.extinguish");
    /** BLOCK_CAMPFIRE_CRACKLE */
    public static final class_3414 field_17483 = of("block.campfire.crackle");
    /** ITEM_BOOK_PAGE_TURN */
    public static final class_3414 field_17481 = of("item.book.page_turn");
    /** PARTICLE_SOUL_ESCAPE, a registered entry */
    public static final class_6880.class_6883<class_3414> field_23060 = new class_6880.class_6883<>((class_2370<class_3414>) class_7923.field_41172,
            class_2378.method_10230(class_7923.field_41172, class_2960.method_60656("particle.soul_escape"), of("particle.soul_escape")));

    private class_3417() {
    }
    /** a small body hitting the ground (a dead bird lands) */
    public static final class_3414 field_15018 = of("entity.generic.small_fall");

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60656(path));
    }
}
