// Stand-in for Minecraft 1.21.1's Block (intermediary class_2248): settings, the states its properties make
// and a default one, and the behaviour the game asks of a block.
package net.minecraft;

public class class_2248 extends class_4970 {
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

    /** randomDisplayTick: the client's ambient effects of a state. */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
