// Stand-in for Minecraft 1.21.1's ItemActionResult (intermediary class_9062): what using an item on a block gave.
package net.minecraft;

public enum class_9062 {
    /** SUCCESS: handled, and the hand swings (the client's answer). */
    SUCCESS,
    /** CONSUME: handled without a swing (the server's answer). */
    CONSUME,
    /** PASS_TO_DEFAULT_BLOCK_INTERACTION: the block's plain use runs next. */
    field_47731;

    /** success */
    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? SUCCESS : CONSUME;
    }
}
