// Stand-in for Minecraft 1.21.1's WoodType (intermediary class_4719): a named kind of wood.
package net.minecraft;

public record class_4719(String name) {
    /** OAK */
    public static final class_4719 field_21676 = new class_4719("oak");
}
