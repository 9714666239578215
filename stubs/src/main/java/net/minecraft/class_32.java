// Stand-in for Minecraft 1.21.1's LevelStorage (intermediary class_32): reading a world's level data
// (the "Data" compound of level.dat, as a Dynamic) into its save properties.
package net.minecraft;

import com.mojang.serialization.Dynamic;

import java.util.List;

public class class_32 {
    /**
     * parseSaveProperties: the level name and the dimension ids of the level data it is handed (the
     * data configuration, dimensions registry and registry manager are not read here).
     */
    public static class_8895 method_54523(Dynamic<?> levelData, class_7712 dataConfiguration, class_2378<?> dimensionsRegistry,
            class_5455.class_6890 registryManager) {
        String levelName = levelData.get("LevelName").asString("");
        List<String> dimensions = List.copyOf(levelData.get("WorldGenSettings").get("dimensions").orElseEmptyMap()
                .asMap(key -> key.asString(""), value -> value).keySet());
        return new class_8895(levelName, dimensions);
    }
}
