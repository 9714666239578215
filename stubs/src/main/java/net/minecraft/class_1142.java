// Stand-in for Minecraft 1.21.1's MusicTracker (intermediary class_1142): the game's background music.
package net.minecraft;

public class class_1142 {
    private final class_1144 soundManager;
    /** The background music playing, or null. */
    public class_1113 current;

    public class_1142(class_1144 soundManager) {
        this.soundManager = soundManager;
    }

    /** stop */
    public void method_4859() {
        if (current != null) soundManager.method_4870(current);
        current = null;
    }
}
