// Stand-in for Minecraft 1.21.1's MapColor (intermediary class_3620): the colour a block shows on maps.
package net.minecraft;

public final class class_3620 {
    /** BROWN */
    public static final class_3620 field_15977 = new class_3620();
    /** BLACK */
    public static final class_3620 field_16009 = new class_3620();
}
