// Stand-in for Minecraft 1.21.1's ItemUsageContext (intermediary class_1838): an item used on a block.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    /** getBlockPos */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getSide */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** getWorld */
    public class_1937 method_8045() {
        return world;
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getStack */
    public class_1799 method_8041() {
        return stack;
    }

    /** getHorizontalPlayerFacing: from the player's yaw (0 south, 90 west). */
    public class_2350 method_8042() {
        return class_2350.method_10139((int) Math.floor(player.method_36454() / 90.0 + 0.5) & 3);
    }
}
