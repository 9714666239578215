// Stand-in for Minecraft 1.21.1's StructureProcessorType (intermediary class_3828): a processor kind by its codec.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_3828<P extends class_3491> {
    /** codec */
    MapCodec<P> codec();
}
