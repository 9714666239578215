// Stand-in for Minecraft 1.21.1's RecipeManager (intermediary class_1863): the recipes of the server's data
// (<namespace>/recipe/<path>.json), each read by the serializer its "type" names; a file that does not decode is
// logged and left out.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.LoggerFactory;

public class class_1863 {
    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    public class_1863(class_3300 manager) {
        manager.method_14488("recipe", file -> file.method_12832().endsWith(".json")).forEach((file, resource) -> {
            class_2960 id = class_2960.method_60655(file.method_12836(), file.method_12832().replaceAll("^recipe/|\\.json$", ""));
            try (Reader reader = new InputStreamReader(resource.method_14482())) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_12829(json.has("type") ? json.get("type").getAsString() : "?"));
                DataResult<? extends class_1860<?>> recipe = serializer == null ? DataResult.error(() -> "Unknown recipe type " + json.get("type"))
                        : serializer.method_53736().codec().parse(JsonOps.INSTANCE, json);
                recipe.result().ifPresent(value -> recipes.put(id, new class_8786<>(id, value)));
                recipe.error().ifPresent(error -> LoggerFactory.getLogger(class_1863.class).error("Parsing error loading recipe {}: {}", id, error.message()));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        });
    }

    /** get */
    public Optional<class_8786<?>> method_8130(class_2960 id) {
        return Optional.ofNullable(recipes.get(id));
    }

    /** getFirstMatch: the recipe last used when it still matches, else the first of the type that does. */
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_59993(class_3956<T> type, I input, class_1937 world, class_8786<T> recipe) {
        return recipe != null && recipe.comp_1933().method_8115(input, world) ? Optional.of(recipe) : method_17877(type, input, world).stream().findFirst();
    }

    /** getAllMatches: the recipes of the type that match, by their result's translation key. */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_17877(class_3956<T> type, I input, class_1937 world) {
        return recipes.values().stream().filter(entry -> entry.comp_1933().method_17716() == type).map(entry -> (class_8786<T>) entry)
                .filter(entry -> entry.comp_1933().method_8115(input, world))
                .sorted(Comparator.comparing(entry -> entry.comp_1933().method_8110(class_5455.field_40585).method_7909().method_7876())).toList();
    }
}
