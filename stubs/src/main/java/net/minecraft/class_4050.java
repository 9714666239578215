// Stand-in for Minecraft 1.21.1's EntityPose (intermediary class_4050): the pose an entity's size is taken for.
package net.minecraft;

public enum class_4050 {
    /** STANDING */
    field_18076
}
