// Stand-in for Minecraft 1.21.1's BlockItem (intermediary class_1747): an item for a block, named after it.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    /** getBlock */
    public class_2248 method_7711() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** place: the block's placement state where it may stand; the block is told, and one item is used up. */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = context.method_7716() ? block.method_9605(context) : null;
        if (state == null || !state.method_26184(world, pos) || !method_7708(context, state)) return class_1269.field_5814;
        if (world.method_8320(pos).method_27852(block)) block.method_9567(world, pos, world.method_8320(pos), context.method_8036(), context.method_8041());
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }

    /** place: with flags 11 (neighbours, clients, redraw). */
    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }

    /** getTranslationKey: the block's, "block.<namespace>.<path>". */
    @Override
    public String method_7876() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.method_12836() + "." + id.method_12832();
    }
}
