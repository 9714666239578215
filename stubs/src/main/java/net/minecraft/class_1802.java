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

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(new class_1792.class_1793()));
    }
}
