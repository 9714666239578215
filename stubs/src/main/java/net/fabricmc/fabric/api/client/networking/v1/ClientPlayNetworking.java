// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers of payloads, by id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return HANDLERS.putIfAbsent(id, handler) == null;
    }

    /** A payload arrives: decoded with its registered codec and handed to its receiver (dropped without one). */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_8710.class_9154<T> id, class_2540 buf) {
        T payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) HANDLERS.get(id);
        if (handler != null) handler.receive(payload, null);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** The receiving client's context (nothing here reads it). */
    public interface Context {
    }
}
