// Stand-in for Minecraft 1.21.1's PlacedFeature (intermediary class_6796): a feature placed in biomes, named by key.
package net.minecraft;

public final class class_6796 {
    private class_6796() {
    }
}
