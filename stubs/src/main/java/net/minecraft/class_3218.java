// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218): a world of the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }
}
