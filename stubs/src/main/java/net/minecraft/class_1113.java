// Stand-in for Minecraft 1.21.1's SoundInstance (intermediary class_1113): a sound the client's sound manager plays.
package net.minecraft;

public interface class_1113 {
    /** getId: the sound event's id */
    class_2960 method_4775();
}
