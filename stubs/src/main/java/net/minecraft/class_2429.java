// Stand-in for Minecraft 1.21.1's ConnectingBlock (intermediary class_2429): the connection property of each side.
package net.minecraft;

import java.util.Map;

public final class class_2429 {
    /** FACING_PROPERTIES */
    public static final Map<class_2350, class_2746> field_11329 = Map.of(class_2350.field_11043, class_2741.field_12489,
            class_2350.field_11034, class_2741.field_12487, class_2350.field_11035, class_2741.field_12540, class_2350.field_11039, class_2741.field_12527,
            class_2350.field_11036, class_2741.field_12519, class_2350.field_11033, class_2741.field_12546);

    private class_2429() {
    }
}
