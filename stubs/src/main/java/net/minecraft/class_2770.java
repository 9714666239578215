// Stand-in for Minecraft 1.21.1's StopSoundS2CPacket (intermediary class_2770): the server stops a sound on the client.
package net.minecraft;

public record class_2770(class_2960 soundId, class_3419 category) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
    }
}
