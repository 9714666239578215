// Stand-in for Minecraft 1.21.1's BlockSoundGroup (intermediary class_2498): the sounds of a kind of block, with
// their volume and pitch.
package net.minecraft;

public final class class_2498 {
    /** STONE */
    public static final class_2498 field_11544 = new class_2498("stone");
    /** WOOD */
    public static final class_2498 field_11547 = new class_2498("wood");
    /** BASALT */
    public static final class_2498 field_22143 = new class_2498("basalt");

    private final class_3414 stepSound;

    private class_2498(String name) {
        this.stepSound = class_3414.method_47908(class_2960.method_60656("block." + name + ".step"));
    }

    /** getVolume */
    public float method_10597() {
        return 1.0F;
    }

    /** getPitch */
    public float method_10599() {
        return 1.0F;
    }

    /** getStepSound */
    public class_3414 method_10594() {
        return stepSound;
    }
}
