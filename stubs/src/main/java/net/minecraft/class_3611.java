// Stand-in for Minecraft 1.21.1's Fluid (intermediary class_3611): a kind of fluid with its still state.
package net.minecraft;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    /** getDefaultState */
    public final class_3610 method_15785() {
        return defaultState;
    }
}
