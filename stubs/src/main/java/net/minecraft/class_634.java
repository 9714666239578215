// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (intermediary class_634): the client's end of the
// connection; what it sends reaches the integrated server's handler of the player.
package net.minecraft;

import org.slf4j.LoggerFactory;

public class class_634 implements class_2547 {
    private final class_310 client;
    /** world */
    private class_638 field_3699;
    private final class_3244 server;

    public class_634(class_310 client, class_638 world, class_3244 server) {
        this.client = client;
        this.field_3699 = world;
        this.server = server;
    }

    /** onSignEditorOpen: the editor of the sign there, or a warning for any other block entity. */
    public void method_11108(class_2693 packet) {
        class_2600.method_11074(packet, this, client);
        class_2586 blockEntity = field_3699.method_8321(packet.method_11677());
        if (blockEntity instanceof class_2625 sign) client.field_1724.method_7311(sign, packet.front);
        else LoggerFactory.getLogger(class_634.class).warn("Ignoring openTextEdit on an invalid entity: {} at pos {}", blockEntity, packet.method_11677());
    }

    /** onOpenScreen */
    public void method_17587(class_3944 packet) {
        class_3929.method_17541(packet.screenHandlerId(), client, packet.syncId(), packet.name());
    }

    /** The slot updates the server sent (the client's screens are not modelled). */
    public final java.util.List<class_2653> slotUpdates = new java.util.ArrayList<>();

    /** sendPacket */
    public void method_52787(class_2596<class_3244> packet) {
        packet.method_11054(server);
    }
}
