// Stand-in for Minecraft 1.21.1's NetworkThreadUtils (intermediary class_2600).
package net.minecraft;

public final class class_2600 {
    private class_2600() {
    }

    /** forceMainThread: the host hands every packet over on the game's thread, so any other thread is refused. */
    public static <T extends class_2547> void method_11074(class_2596<T> packet, T listener, class_1255<?> engine) {
        if (!engine.method_18854()) throw new IllegalStateException("Packet " + packet + " handled off the main thread");
    }
}
