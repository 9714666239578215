// Stand-in for Minecraft 1.21.1's StructureProcessor (intermediary class_3491): a step that changes the blocks of a
// structure piece as it is placed.
package net.minecraft;

import java.util.List;

public abstract class class_3491 {
    /** process: one block where it lands; null drops it. By default unchanged. */
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot, class_3499.class_3501 originalBlockInfo,
            class_3499.class_3501 currentBlockInfo, class_3492 data) {
        return currentBlockInfo;
    }

    /** reprocess: the whole piece after the per-block pass; by default unchanged. */
    public List<class_3499.class_3501> method_49887(class_5425 world, class_2338 pos, class_2338 pivot, List<class_3499.class_3501> originalBlockInfos,
            List<class_3499.class_3501> currentBlockInfos, class_3492 data) {
        return currentBlockInfos;
    }

    /** getType */
    protected abstract class_3828<?> method_16772();
}
