// Stand-in for Minecraft 1.21.1's ItemPlacementContext (intermediary class_1750): an item used to place a block,
// in the block hit when that can be replaced, else beside the side hit.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final boolean canReplaceExisting;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), null, context.method_8041(), new class_3965(null, context.method_8038(), context.method_8037(), false));
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        canReplaceExisting = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override
    public class_2338 method_8037() {
        return canReplaceExisting ? super.method_8037() : super.method_8037().method_10093(method_8038());
    }

    /** canPlace */
    public boolean method_7716() {
        return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this);
    }
}
