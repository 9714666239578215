// Stand-in for Minecraft 1.21.1's UpdateSignC2SPacket (intermediary class_2877): the lines the client typed on a
// sign's side.
package net.minecraft;

public class class_2877 implements class_2596<class_3244> {
    private final class_2338 pos;
    final boolean front;
    private final String[] text;

    public class_2877(class_2338 pos, boolean front, String line1, String line2, String line3, String line4) {
        this.pos = pos;
        this.front = front;
        this.text = new String[] {line1, line2, line3, line4};
    }

    @Override
    public void method_11054(class_3244 listener) {
        listener.method_12071(this);
    }

    /** getPos */
    public class_2338 method_12510() {
        return pos;
    }

    /** getText */
    public String[] method_12508() {
        return text;
    }
}
