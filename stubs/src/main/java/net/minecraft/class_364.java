// Stand-in for Minecraft 1.21.1's Element (intermediary class_364): what takes mouse input on a screen.
package net.minecraft;

public interface class_364 {
    /** mouseClicked: whether the click was taken. */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseScrolled: whether the scroll was taken. */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }
}
