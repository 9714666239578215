// Stand-in for Minecraft 1.21.1's TameableEntity (intermediary class_1321): a mob a player can tame and own.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1314 {
    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    /** getOwnerUuid */
    public abstract UUID method_6139();
}
