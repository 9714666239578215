// Stand-in for Minecraft 1.21.1's ServerAdvancementLoader (intermediary class_2989): the advancements of the server's
// data (<namespace>/advancement/<path>.json): each criterion's trigger from the criterion registry, its conditions read
// by that criterion's codec, the requirements as the file gives them, else each criterion one. A file that does not
// load is logged and left out.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_2989(class_3300 manager) {
        manager.method_14488("advancement", file -> file.method_12832().endsWith(".json")).forEach((file, resource) -> {
            class_2960 id = class_2960.method_60655(file.method_12836(), file.method_12832().replaceAll("^advancement/|\\.json$", ""));
            try (Reader reader = new InputStreamReader(resource.method_14482())) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                Map<String, class_175<?>> criteria = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
                    JsonObject criterion = entry.getValue().getAsJsonObject();
                    class_179<?> trigger = class_7923.field_47496.method_10223(class_2960.method_12829(criterion.get("trigger").getAsString()));
                    if (trigger == null) throw new IllegalArgumentException("Unknown criterion trigger " + criterion.get("trigger"));
                    criteria.put(entry.getKey(), read(trigger, criterion.has("conditions") ? criterion.get("conditions") : new JsonObject()));
                }
                List<List<String>> requirements = !json.has("requirements") ? criteria.keySet().stream().map(List::of).toList()
                        : json.getAsJsonArray("requirements").asList().stream().map(names -> names.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()).toList();
                // This stub rejects only requirement names that match no criterion, whereas the
                // game also rejects a criterion that no requirement names.
                if (!requirements.stream().allMatch(criteria.keySet()::containsAll)) throw new IllegalArgumentException("Requirements name unknown criteria: " + requirements);
                advancements.put(id, new class_8779(id, criteria, requirements));
            } catch (IOException exception) {
                // An unreadable file ends the whole load in this stub, whereas the game's JSON
                // data loader logs such a file and goes on.
                throw new UncheckedIOException(exception);
            } catch (RuntimeException exception) {
                LoggerFactory.getLogger(class_2989.class).error("Parsing error loading custom advancement {}: {}", id, exception.getMessage());
            }
        });
    }

    private static <T> class_175<T> read(class_179<T> trigger, JsonElement conditions) {
        return new class_175<>(trigger, trigger.method_54937().parse(JsonOps.INSTANCE, conditions).getOrThrow());
    }

    /** get: the advancement of the id, or null. */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    /** getAdvancements */
    public Collection<class_8779> method_12893() {
        return advancements.values();
    }
}
