// Stand-in for Minecraft 1.21.1's ItemPlacementContext (intermediary class_1750): an item used to place a block.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
    }
}
