// Stand-in for Minecraft 1.21.1's OpenScreenS2CPacket (intermediary class_3944): the server asks the client to open
// its screen of a handler it opened for the player.
package net.minecraft;

public record class_3944(int syncId, class_3917<?> screenHandlerId, class_2561 name) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
        listener.method_17587(this);
    }
}
