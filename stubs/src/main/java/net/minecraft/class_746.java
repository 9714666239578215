// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (intermediary class_746): the client's copy of the player in
// the client world; the integrated server keeps its inventory in step, here by sharing the server player's.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world);
        this.serverPlayer = serverPlayer;
    }

    @Override
    public class_1661 method_31548() {
        return serverPlayer.method_31548();
    }
}
