// Stand-in for Minecraft 1.21.1's TooltipType (intermediary class_1836): basic or advanced tooltips.
package net.minecraft;

public interface class_1836 {
    /** BASIC */
    class_1836 field_41070 = new class_1836() {
    };
}
