// Stand-in for Minecraft 1.21.1's SpawnLocationTypes (intermediary class_9169): the spawn locations the code names.
package net.minecraft;

public final class class_9169 {
    /** ON_GROUND */
    public static final class_9168 field_48745 = new class_9168() {
    };

    private class_9169() {
    }
}
