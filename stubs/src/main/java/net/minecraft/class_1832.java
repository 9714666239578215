// Stand-in for Minecraft 1.21.1's ToolMaterial (intermediary class_1832): what a tool is made of.
package net.minecraft;

public interface class_1832 {
    /** getAttackDamage: what the material adds to a weapon's attack damage. */
    float method_8028();
}
