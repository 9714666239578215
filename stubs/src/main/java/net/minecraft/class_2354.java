// Stand-in for Minecraft 1.21.1's FenceBlock (intermediary class_2354): joins fences, gates and solid sides.
package net.minecraft;

public class class_2354 extends class_2310 {
    public class_2354(class_4970.class_2251 settings) {
        super(settings);
    }

    /** canConnect: to a fence, a gate across the side, or a solid side. */
    public boolean method_10184(class_2680 state, boolean neighborIsFullSquare, class_2350 dir) {
        boolean gate = state.method_26204() instanceof class_2349
                && state.method_11654(class_2383.field_11177).method_10166() == dir.method_10170().method_10166();
        return neighborIsFullSquare || state.method_26204() instanceof class_2354 || gate;
    }
}
