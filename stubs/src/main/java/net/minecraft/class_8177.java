// Stand-in for Minecraft 1.21.1's BlockSetType (intermediary class_8177): a named set of doors and trapdoors.
package net.minecraft;

public record class_8177(String name) {
    /** OAK */
    public static final class_8177 field_42823 = new class_8177("oak");
}
