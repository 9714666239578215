// Stand-in for Fabric API's ServerPlayNetworking: sends a payload to a player. The host is single player, so the
// payload is encoded with its registered codec and the bytes reach the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540();
        encode(buf, payload.method_56479(), payload);
        ClientPlayNetworking.receive(payload.method_56479(), buf);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void encode(class_2540 buf, class_8710.class_9154<T> id, class_8710 payload) {
        PayloadTypeRegistry.playS2C().codec(id).encode(buf, (T) payload);
    }
}
