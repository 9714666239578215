// Stand-in for Minecraft 1.21.1's World (intermediary class_1937).
package net.minecraft;

public abstract class class_1937 {
    /** isClient */
    public final boolean field_9236;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }
}
