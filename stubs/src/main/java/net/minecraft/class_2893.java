// Stand-in for Minecraft 1.21.1's GenerationStep (intermediary class_2893): the steps of world generation.
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    /** Feature: the step a placed feature generates in. */
    public enum class_2895 {
    }
}
