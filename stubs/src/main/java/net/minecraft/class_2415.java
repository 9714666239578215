// Stand-in for Minecraft 1.21.1's BlockMirror (intermediary class_2415): mirroring along x or z.
package net.minecraft;

public enum class_2415 {
    /** NONE */
    field_11302,
    /** LEFT_RIGHT: north and south swap. */
    field_11300,
    /** FRONT_BACK: east and west swap. */
    field_11301;

    /** apply */
    public class_2350 method_10343(class_2350 direction) {
        class_2350.class_2351 flipped = this == field_11300 ? class_2350.class_2351.field_11051 : this == field_11301 ? class_2350.class_2351.field_11048 : null;
        return direction.method_10166() == flipped ? direction.method_10153() : direction;
    }

    /** getRotation: the half turn that mirrors a direction on the flipped axis. */
    public class_2470 method_10345(class_2350 direction) {
        return method_10343(direction) == direction ? class_2470.field_11467 : class_2470.field_11464;
    }
}
