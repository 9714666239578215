// Stand-in for Minecraft 1.21.1's SimpleRegistry (intermediary class_2370): an ordered map of ids to values,
// whose tags are read from the data packs on the class path (data/<namespace>/tags/<registry>/<path>.json,
// with "#namespace:tag" references and "required": false entries).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final String tagFolder;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final Map<class_6862<T>, Set<T>> tags = new HashMap<>();

    /** A registry whose tag files lie in tags/<tagFolder>; a null default id makes it plain. */
    public class_2370(String tagFolder, class_2960 defaultId) {
        this.tagFolder = tagFolder;
        this.defaultId = defaultId;
    }

    void add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id);
        byId.put(id, value);
        idOf.put(value, id);
        tags.clear();
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = idOf.get(value);
        return id == null ? defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    @Override
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Codec<T> method_39673() {
        return Codec.STRING.comapFlatMap(text -> {
            class_2960 id = class_2960.method_12829(text);
            T value = id == null ? null : byId.get(id);
            return value == null ? DataResult.error(() -> "Unknown registry key: " + text) : DataResult.success(value);
        }, value -> method_10221(value).toString());
    }

    @Override
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) {
        List<class_6880<T>> entries = new ArrayList<>();
        for (T value : members(tag)) entries.add(new class_6880.class_6883<>(this, value));
        return entries;
    }

    /** Whether the value is in the tag. */
    public boolean isIn(T value, class_6862<T> tag) {
        return members(tag).contains(value);
    }

    private Set<T> members(class_6862<T> tag) {
        return tags.computeIfAbsent(tag, key -> resolve(key.comp_327(), new LinkedHashSet<>()));
    }

    private Set<T> resolve(class_2960 tag, Set<class_2960> visiting) {
        Set<T> members = new LinkedHashSet<>();
        // A tag met a second time while one tag resolves adds nothing here, so a cycle passes
        // quietly, where the game's tag loading reports cyclic tags as an error.
        if (!visiting.add(tag)) return members;
        String path = "data/" + tag.method_12836() + "/tags/" + tagFolder + "/" + tag.method_12832() + ".json";
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(path))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject file = JsonParser.parseReader(reader).getAsJsonObject();
                    if (file.has("replace") && file.get("replace").getAsBoolean()) members.clear();
                    for (JsonElement element : file.getAsJsonArray("values")) {
                        String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
                        if (entry.startsWith("#")) {
                            members.addAll(resolve(class_2960.method_12829(entry.substring(1)), visiting));
                        } else {
                            // An id that is not registered is skipped whether or not its entry is
                            // marked required, where the game fails to load a tag with a missing
                            // required entry.
                            T value = byId.get(class_2960.method_12829(entry));
                            if (value != null) members.add(value);
                        }
                    }
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return members;
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
