// Stand-in for Minecraft 1.21.1's Items (intermediary class_1802): the vanilla items the code names, registered
// under their ids.
package net.minecraft;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air");
    /** WRITABLE_BOOK */
    public static final class_1792 field_8674 = register("writable_book");
    /** WRITTEN_BOOK */
    public static final class_1792 field_8360 = register("written_book");

    /** FLINT_AND_STEEL */
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().method_7895(64)));
    /** FIRE_CHARGE */
    public static final class_1792 field_8814 = register("fire_charge");
    /** WATER_BUCKET */
    public static final class_1792 field_8705 = register("water_bucket");
    /** IRON_SHOVEL */
    public static final class_1792 field_8699 = register("iron_shovel", new class_1821(new class_1792.class_1793().method_7895(250)));
    /** IRON_AXE */
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(new class_1792.class_1793().method_7895(250)));

    /** CARVED_PUMPKIN */
    public static final class_1792 field_17519 = register("carved_pumpkin");
    /** GOLD_NUGGET */
    public static final class_1792 field_8397 = register("gold_nugget");
    /** JACK_O_LANTERN */
    public static final class_1792 field_8693 = register("jack_o_lantern");

    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle");

    static { // the items of the vanilla blocks the mod's pick stacks give
        for (class_2248 block : java.util.List.of(class_2246.field_10340, class_2246.field_28888, class_2246.field_10219, class_2246.field_28681)) {
            class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
        }
    }

    static {
        register("bone_block"); // named by the mod's ossuary recipe files only
    }

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(new class_1792.class_1793()));
    }
}
