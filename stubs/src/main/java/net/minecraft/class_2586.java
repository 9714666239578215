// Stand-in for Minecraft 1.21.1's BlockEntity (intermediary class_2586): the data a block keeps at its position.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_1937 world;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.method_20526(state)) throw new IllegalStateException("Invalid block entity " + type + " state at " + pos + ", got " + state);
        this.type = type;
        this.pos = pos;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }

    /** getPos */
    public class_2338 method_11016() {
        return pos;
    }

    /** getWorld */
    public class_1937 method_10997() {
        return world;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.world = world;
    }
}
