// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): a thing in a world with a type and a UUID.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }
}
