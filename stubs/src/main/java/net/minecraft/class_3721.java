// Stand-in for Minecraft 1.21.1's BellBlockEntity (intermediary class_3721): a bell's swing, started by each hit.
package net.minecraft;

public class class_3721 extends class_2586 {
    public class_3721(class_2338 pos, class_2680 state) {
        super(class_2591.field_16413, pos, state);
    }

    /** activate: the bell swings from the side hit. */
    public void method_17031(class_2350 direction) {
    }
}
