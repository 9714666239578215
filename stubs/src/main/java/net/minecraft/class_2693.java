// Stand-in for Minecraft 1.21.1's SignEditorOpenS2CPacket (intermediary class_2693): the server asks the client
// to open the editor of the sign at a position.
package net.minecraft;

public class class_2693 implements class_2596<class_634> {
    private final class_2338 pos;
    final boolean front;

    public class_2693(class_2338 pos, boolean front) {
        this.pos = pos;
        this.front = front;
    }

    @Override
    public void method_11054(class_634 listener) {
        listener.method_11108(this);
    }

    /** getPos */
    public class_2338 method_11677() {
        return pos;
    }
}
