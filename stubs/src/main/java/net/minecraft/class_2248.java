// Stand-in for Minecraft 1.21.1's Block (intermediary class_2248): settings, the states its properties make
// and a default one, and the behaviour the game asks of a block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private static final java.util.List<class_2680> STATE_IDS = new java.util.ArrayList<>();
    /** stateManager */
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    /** appendProperties */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    /** getStateWithProperties: this block's default state with every value the other state shares with it. */
    public class_2680 method_34725(class_2680 state) {
        class_2680 result = defaultState;
        for (class_2769<?> property : state.properties()) {
            if (result.method_28498(property)) result = copy(state, result, property);
        }
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    /** getPlacementState */
    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    /** createCuboidShape: a box in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_265.of(new class_238(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16));
    }

    /** getRawIdFromState: states are numbered in the order first asked for (the game numbers them as blocks register). */
    public static int method_9507(class_2680 state) {
        if (!STATE_IDS.contains(state)) STATE_IDS.add(state);
        return STATE_IDS.indexOf(state);
    }

    /** dropStacks: what the block drops, as item entities at its position, on the server. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        if (!(world instanceof class_3218 server)) return;
        for (class_1799 stack : state.method_26204().method_9560(state, new class_8567.class_8568(server))) {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        }
    }

    /** asItem: its block item, air when it has none. */
    @Override
    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
    }

    /** onPlaced */
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /** onBreak: the clients see it break (world event 2001). */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        world.method_8444(player, 2001, pos, method_9507(state));
        return state;
    }

    /** getPickStack: its own item. */
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(this);
    }

    /** randomDisplayTick: the client's ambient effects of a state. */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
