// Stand-in for Minecraft 1.21.1's DoubleBlockHalf (intermediary class_2756).
package net.minecraft;

public enum class_2756 implements class_3542 {
    /** UPPER */
    field_12609("upper"),
    /** LOWER */
    field_12607("lower");

    private final String name;

    class_2756(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
