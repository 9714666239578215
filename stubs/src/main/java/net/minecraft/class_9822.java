// Stand-in for Minecraft 1.21.1's StructureLiquidSettings (intermediary class_9822): whether a placed piece takes in
// the world's water.
package net.minecraft;

public enum class_9822 {
    /** IGNORE_WATERLOGGING */
    field_52237,
    /** APPLY_WATERLOGGING: a waterloggable block placed where the world has water is filled with it. */
    APPLY_WATERLOGGING
}
