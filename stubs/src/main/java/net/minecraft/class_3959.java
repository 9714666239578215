// Stand-in for Minecraft 1.21.1's RaycastContext (intermediary class_3959): a segment to cast through the blocks,
// stopping at their collision shapes (fluids are passed through).
package net.minecraft;

public class class_3959 {
    final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    /** ShapeType */
    public enum class_3960 {
        /** COLLIDER */
        field_17558
    }

    /** FluidHandling */
    public enum class_242 {
        /** NONE */
        field_1348
    }
}
