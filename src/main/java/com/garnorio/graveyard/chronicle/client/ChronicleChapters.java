/*
 * Builds the Chronicle's chapter list from the JSON resources under the chronicle directory of the
 * client's resource manager. load parses each file into a Chapter. When a file fails to read or
 * parse, it logs the error and leaves that chapter out, then sorts what remains. ChronicleScreen
 * calls it each time a screen is built, so resource changes show up the next time the screen
 * opens.
 */
package com.garnorio.graveyard.chronicle.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garnorio.graveyard.Graveyard;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3518;

/**
 * The {@code chronicle/*.json} chapter files from every resource pack, ordered
 * by act, then order, then id.
 */
@Environment(EnvType.CLIENT)
public final class ChronicleChapters {
    private static final String DIRECTORY = "chronicle";

    /**
     * pages holds source paragraphs, not display pages; ChronicleScreen wraps them and splits them
     * into book pages.
     */
    public record Chapter(String id, int act, int order, String source, List<String> pages) {
        public String titleKey() {
            return "chronicle.graveyard.page." + id + ".title";
        }
    }

    private ChronicleChapters() {
    }

    public static List<Chapter> load() {
        List<Chapter> chapters = new ArrayList<>();
        Map<class_2960, class_3298> resources = class_310.method_1551().method_1478()
                .method_14488(DIRECTORY, id -> id.method_12832().endsWith(".json"));

        resources.forEach((id, resource) -> {
            try (Reader reader = new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                String path = id.method_12832();
                // The id is the path minus the directory prefix and the extension, so
                // chronicle/intro.json gives intro. The namespace is dropped, so the same path
                // under two namespaces yields two chapters with one id.
                String chapterId = path.substring(DIRECTORY.length() + 1, path.length() - ".json".length());

                List<String> pages = new ArrayList<>();
                // pages is read with no default, unlike the fields below. Any exception while
                // reading this file is caught below and skips only this chapter.
                JsonArray array = class_3518.method_15261(json, "pages");
                for (JsonElement element : array) {
                    pages.add(element.getAsString());
                }

                // When absent, act defaults to 1, order to 0 and source to an empty string.
                chapters.add(new Chapter(
                        chapterId,
                        class_3518.method_15282(json, "act", 1),
                        class_3518.method_15282(json, "order", 0),
                        class_3518.method_15253(json, "source", ""),
                        pages));
            } catch (Exception e) {
                Graveyard.LOGGER.error("Skipping chronicle chapter {}: {}", id, e.getMessage());
            }
        });

        // The id is the final tie-breaker, so chapters with equal act and order come out in String
        // order instead of resource map order.
        chapters.sort(Comparator.comparingInt(Chapter::act)
                .thenComparingInt(Chapter::order)
                .thenComparing(Chapter::id));
        return chapters;
    }
}
