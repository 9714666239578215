// Stand-in for Minecraft 1.21.1's Attachment (intermediary class_3867).
package net.minecraft;

public enum class_3867 implements class_3542 {
    /** FLOOR */
    field_17098("floor"),
    /** CEILING */
    field_17099("ceiling"),
    /** SINGLE_WALL */
    field_17100("single_wall"),
    /** DOUBLE_WALL */
    field_17101("double_wall");

    private final String name;

    class_3867(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
