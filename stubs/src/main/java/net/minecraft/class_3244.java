// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (intermediary class_3244): a joined player's connection;
// what it sends reaches the integrated client's handler.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_3244 implements class_2547 {
    /** player */
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    /** sendPacket */
    public void method_14364(class_2596<class_634> packet) {
        packet.method_11054(class_310.method_1551().method_1562());
    }

    /** onUpdateSign: the typed lines (single player filters none). */
    public void method_12071(class_2877 packet) {
        method_31282(packet, Arrays.stream(packet.method_12508()).map(class_5837::new).toList());
    }

    /** onSignUpdate: a loaded sign there takes the lines from its editor. */
    private void method_31282(class_2877 packet, List<class_5837> signText) {
        field_14140.method_14234();
        class_3218 world = field_14140.method_51469();
        if (world.method_22340(packet.method_12510()) && world.method_8321(packet.method_12510()) instanceof class_2625 sign) {
            sign.method_49836(field_14140, packet.front, signText);
        }
    }
}
