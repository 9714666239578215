// Stand-in for Minecraft 1.21.1's StructureProcessorList (intermediary class_5497): the processors a piece is placed
// through.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

public class class_5497 {
    private final List<class_3491> list;

    private class_5497(List<class_3491> list) {
        this.list = list;
    }

    /** getList */
    public List<class_3491> method_31027() {
        return list;
    }

    /** A list as a processor_list data file gives it ({"processors": [...]}, each entry decoded by the codec its
     * processor_type names), held by reference as a registered list is. */
    public static class_6880<class_5497> parse(String json) {
        List<class_3491> processors = new ArrayList<>();
        for (JsonElement entry : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("processors")) {
            String type = entry.getAsJsonObject().get("processor_type").getAsString();
            class_3828<?> processor = class_7923.field_41161.method_17966(class_2960.method_12829(type))
                    .orElseThrow(() -> new IllegalArgumentException("Unknown processor type " + type));
            processors.add(processor.codec().codec().parse(JsonOps.INSTANCE, entry).getOrThrow());
        }
        return new class_6880.class_6883<>(null, new class_5497(processors));
    }
}
