// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (intermediary class_746): the client's copy of the player in
// the client world; the integrated server keeps its inventory in step, here by sharing the server player's.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world);
        this.serverPlayer = serverPlayer;
    }

    /** openEditSignScreen: the vanilla sign editor. */
    @Override
    public void method_7311(class_2625 sign, boolean front) {
        class_310.method_1551().method_1507(new class_498(sign, front, false));
    }

    @Override
    public class_1661 method_31548() {
        return serverPlayer.method_31548();
    }
}
