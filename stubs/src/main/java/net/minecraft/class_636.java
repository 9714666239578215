// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (intermediary class_636): the client's use of the
// item in a hand (Fabric's use-item callback asked first), then the same use sent to the integrated server; a click on
// a button of a screen, sent to the server's handler.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_636 {
    private final class_310 client;
    private final class_3222 serverPlayer;

    public class_636(class_310 client, class_3222 serverPlayer) {
        this.client = client;
        this.serverPlayer = serverPlayer;
    }

    /** interactItem */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, client.field_1687, hand);
        if (result.method_5467() == class_1269.field_5811) {
            result = player.method_5998(hand).method_7909().method_7836(client.field_1687, player, hand);
        }
        serverPlayer.field_13974.method_14256(serverPlayer, serverPlayer.method_37908(), serverPlayer.method_5998(hand), hand);
        return result.method_5467();
    }

    /** clickButton: the server's open handler of that sync id answers it. */
    public void method_2900(int syncId, int buttonId) {
        if (serverPlayer.field_7512 != null && serverPlayer.field_7512.field_7763 == syncId) serverPlayer.field_7512.method_7604(serverPlayer, buttonId);
    }
}
