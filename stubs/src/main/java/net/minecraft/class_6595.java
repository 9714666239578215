// Stand-in for Minecraft 1.21.1's SaveVersion (intermediary class_6595): the world data version number.
package net.minecraft;

public final class class_6595 {
    private final int id;

    public class_6595(int id) {
        this.id = id;
    }

    /** getId */
    public int method_38494() {
        return id;
    }
}
