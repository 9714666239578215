// Stand-in for Minecraft 1.21.1's BlockSetType (intermediary class_8177): a named set of doors and trapdoors, and
// whether a hand opens them.
package net.minecraft;

public record class_8177(String name, boolean canOpenByHand) {
    /** IRON: opened by redstone only. */
    public static final class_8177 field_42819 = new class_8177("iron", false);
    /** OAK */
    public static final class_8177 field_42823 = new class_8177("oak", true);
}
