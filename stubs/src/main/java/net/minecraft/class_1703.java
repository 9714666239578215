// Stand-in for Minecraft 1.21.1's ScreenHandler (intermediary class_1703): the server side of an open screen: its
// slots, sync id and revision, and what the client was last told each slot holds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1703 {
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    /** syncId */
    public final int field_7763;
    /** What the client was last told each slot holds. */
    public final Map<Integer, class_1799> tracked = new HashMap<>();
    private int revision;
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return type;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** onContentChanged: an inventory of the screen changed. */
    public void method_7609(class_1263 inventory) {
    }

    /** onButtonClick: whether it did something. */
    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /** quickMove: a shift-click on the slot; what moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** setPreviousTrackedSlot */
    public void method_34245(int slot, class_1799 stack) {
        tracked.put(slot, stack);
    }

    /** nextRevision */
    public int method_37422() {
        return revision = revision + 1 & 32767;
    }
}
