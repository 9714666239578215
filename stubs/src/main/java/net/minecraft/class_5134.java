// Stand-in for Minecraft 1.21.1's EntityAttributes (intermediary class_5134): the attributes used, registered under
// their 1.21.1 ids.
package net.minecraft;

/**
 * Registers each attribute in the attribute registry with its default, minimum and maximum, and
 * hands it out as a reference entry.
 */
public final class class_5134 {
    /** MAX_HEALTH */
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20, 1, 1024);
    /** FOLLOW_RANGE */
    public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32, 0, 2048);
    /** MOVEMENT_SPEED */
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0, 1024);
    /** FLYING_SPEED */
    public static final class_6880<class_1320> field_23720 = register("generic.flying_speed", 0.4, 0, 1024);
    /** ATTACK_DAMAGE */
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2, 0, 2048);

    private class_5134() {
    }

    private static class_6880<class_1320> register(String id, double fallback, double min, double max) {
        class_1320 attribute = class_2378.method_10230(class_7923.field_41190, class_2960.method_60656(id), new class_1320(fallback, min, max));
        return new class_6880.class_6883<>((class_2370<class_1320>) class_7923.field_41190, attribute);
    }
}
