// Stand-in for Minecraft 1.21.1's HandledScreens (intermediary class_3929): the client's screen of each screen
// handler type; the server opening a handler for the player opens the registered screen.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

public final class class_3929 {
    /** PROVIDERS */
    private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>();

    private class_3929() {
    }

    /** open: a warning and nothing opened when the type has no screen. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 name) {
        class_3930<T, ?> provider = (class_3930<T, ?>) field_17409.get(type);
        if (provider == null) LoggerFactory.getLogger(class_3929.class).warn("Failed to create screen for menu type: {}", class_7923.field_41187.method_10221(type));
        else provider.method_17543(name, type, client, id);
    }

    /** register */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        field_17409.put(type, provider);
    }

    /** Provider: makes the screen of a handler. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        /** open: the client's handler becomes the player's open one and its screen is shown. */
        default void method_17543(class_2561 name, class_3917<T> type, class_310 client, int id) {
            T handler = type.method_17434(id, client.field_1724.method_31548());
            client.field_1724.field_7512 = handler;
            client.method_1507(create(handler, client.field_1724.method_31548(), name));
        }

        /** create (its intermediary name is not in the table of 1.21.1 names) */
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
