// Stand-in for Minecraft 1.21.1's StructureTemplate (intermediary class_3499): a saved piece of blocks, placed into a
// world through the processors of its placement data.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class class_3499 {
    final List<class_3501> blocks;

    /** A template of these blocks, at positions relative to its corner. */
    public class_3499(List<class_3501> blocks) {
        this.blocks = blocks;
    }

    /**
     * place: each block moved to where it lands from pos and run through every processor's process (null drops it),
     * then the whole piece through every reprocess; what is left is set, mirrored and turned, within the box.
     */
    public boolean place(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data) {
        List<class_3501> originals = new ArrayList<>();
        List<class_3501> current = new ArrayList<>();
        for (class_3501 info : blocks) {
            class_3501 placed = new class_3501(method_15171(data, info.comp_1341()).method_10081(pos), info.comp_1342(), info.comp_1343());
            for (Iterator<class_3491> it = data.processors.iterator(); placed != null && it.hasNext(); ) {
                placed = it.next().method_15110(world, pos, pivot, info, placed, data);
            }
            if (placed != null) {
                originals.add(info);
                current.add(placed);
            }
        }
        for (class_3491 processor : data.processors) current = processor.method_49887(world, pos, pivot, originals, current, data);
        for (class_3501 info : current) {
            class_2338 at = info.comp_1341();
            if (data.method_15124() != null && !data.method_15124().contains(at)) continue;
            class_2680 state = info.comp_1342().method_26185(data.method_15114()).method_26186(data.method_15113());
            class_3610 fluid = world.method_8316(at);
            world.method_8652(at, state, 2);
            if (data.liquidSettings == class_9822.APPLY_WATERLOGGING && state.method_26204() instanceof class_3737 fillable) {
                fillable.method_10311(world, at, state, fluid);
            }
        }
        return true;
    }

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
