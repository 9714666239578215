// Stand-in for Minecraft 1.21.1's LootConditionType (intermediary class_5342): the map codec a condition of this
// type is read with (the fields beside "condition").
package net.minecraft;

import com.mojang.serialization.MapCodec;

public record class_5342<T extends class_5341>(MapCodec<T> codec) {
}
