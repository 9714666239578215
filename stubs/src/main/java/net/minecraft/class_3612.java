// Stand-in for Minecraft 1.21.1's Fluids (intermediary class_3612): the fluids the code names, registered under their ids.
package net.minecraft;

public final class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = class_2378.method_10230(class_7923.field_41173, class_2960.method_60656("empty"), new class_3611() {
    });
    /** WATER */
    public static final class_3609 field_15910 = class_2378.method_10230(class_7923.field_41173, class_2960.method_60656("water"), new class_3609());

    private class_3612() {
    }
}
