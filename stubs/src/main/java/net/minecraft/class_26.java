// Stand-in for Minecraft 1.21.1's PersistentStateManager (intermediary class_26): a world's saved data by key,
// read from <data folder>/<key>.dat on first use (new when absent or unreadable) and
// written back on save.
package net.minecraft;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.slf4j.LoggerFactory;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Path directory;
    private final class_7225.class_7874 registries;

    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    private File file(String id) {
        return directory.resolve(id + ".dat").toFile();
    }

    /** getOrCreate */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, key -> {
            File file = file(key);
            if (!file.exists()) return type.constructor().get();
            try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file.toPath())))) {
                // Unlike Minecraft, the data is read as saved, with no data-fixer update for its
                // data version.
                return type.deserializer().apply(class_2507.method_10625(in, class_2505.method_53898()).method_10562("data"), registries);
            } catch (IOException | RuntimeException exception) {
                LoggerFactory.getLogger(class_26.class).error("Error loading saved data: {}", key, exception);
                return type.constructor().get();
            }
        });
    }

    /** save */
    public void method_125() {
        loaded.forEach((id, state) -> state.method_17919(file(id), registries));
    }
}
