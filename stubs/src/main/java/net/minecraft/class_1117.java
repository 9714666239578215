// Stand-in for Minecraft 1.21.1's TickableSoundInstance (intermediary class_1117): a sound updated every client tick.
package net.minecraft;

public interface class_1117 extends class_1113 {
    /** isDone */
    boolean method_4793();

    /** tick */
    void method_16896();
}
