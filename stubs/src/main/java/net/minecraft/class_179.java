// Stand-in for Minecraft 1.21.1's Criterion (intermediary class_179): an advancement criterion, what the
// criterion registry holds; its codec reads the conditions an advancement file gives it.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_179<T> {
    /** getConditionsCodec */
    Codec<T> method_54937();
}
