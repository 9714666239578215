// Stand-in for Minecraft 1.21.1's ScreenHandlerSlotUpdateS2CPacket (intermediary class_2653): tells the client what a
// slot of its open screen now holds.
package net.minecraft;

public record class_2653(int syncId, int revision, int slot, class_1799 stack) implements class_2596<class_634> {
    /** apply: recorded on the client's handler. */
    @Override
    public void method_11054(class_634 listener) {
        listener.slotUpdates.add(this);
    }
}
