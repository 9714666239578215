// Stand-in for Minecraft 1.21.1's StructureTemplate (intermediary class_3499): a saved piece of blocks.
package net.minecraft;

public class class_3499 {
    /** transform: a template position mirrored, then turned about the placement's pivot. */
    public static class_2338 method_15171(class_3492 data, class_2338 pos) {
        int x = pos.method_10263();
        int z = pos.method_10260();
        if (data.method_15114() == class_2415.field_11300) z = -z;
        if (data.method_15114() == class_2415.field_11301) x = -x;
        int pivotX = data.method_15134().method_10263();
        int pivotZ = data.method_15134().method_10260();
        return switch (data.method_15113()) {
            case field_11465 -> new class_2338(pivotX - pivotZ + z, pos.method_10264(), pivotX + pivotZ - x);
            case field_11463 -> new class_2338(pivotX + pivotZ - z, pos.method_10264(), pivotZ - pivotX + x);
            case field_11464 -> new class_2338(pivotX + pivotX - x, pos.method_10264(), pivotZ + pivotZ - z);
            default -> new class_2338(x, pos.method_10264(), z);
        };
    }

    /** StructureBlockInfo: a position in the piece, its state and block entity data (or null). */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }
}
