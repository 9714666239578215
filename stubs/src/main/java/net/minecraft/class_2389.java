// Stand-in for Minecraft 1.21.1's PaneBlock (intermediary class_2389): joins panes and solid sides.
package net.minecraft;

public class class_2389 extends class_2310 {
    public class_2389(class_4970.class_2251 settings) {
        super(settings);
    }

    /** connectsTo */
    public final boolean method_10281(class_2680 state, boolean sideSolidFullSquare) {
        return sideSolidFullSquare || state.method_26204() instanceof class_2389;
    }
}
