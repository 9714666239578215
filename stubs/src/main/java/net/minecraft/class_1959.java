// Stand-in for Minecraft 1.21.1's Biome (intermediary class_1959): a biome by id, registered on first use so its biome
// tags (data/<ns>/tags/worldgen/biome) can be asked.
package net.minecraft;

public final class class_1959 {
    private static final class_2370<class_1959> BIOMES = new class_2370<>("worldgen/biome", null);

    private class_1959() {
    }

    /** The entry of the biome of the id (e.g. minecraft:plains). */
    public static synchronized class_6880<class_1959> of(class_2960 id) {
        class_1959 biome = BIOMES.method_17966(id).orElseGet(() -> class_2378.method_10230(BIOMES, id, new class_1959()));
        return new class_6880.class_6883<>(BIOMES, biome);
    }
}
