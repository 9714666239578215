// Stand-in for Minecraft 1.21.1's SlabType (intermediary class_2771).
package net.minecraft;

public enum class_2771 implements class_3542 {
    /** TOP */
    field_12679("top"),
    /** BOTTOM */
    field_12681("bottom"),
    /** DOUBLE */
    field_12682("double");

    private final String name;

    class_2771(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
