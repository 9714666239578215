// Stand-in for Minecraft 1.21.1's ResourceManager (intermediary class_3300): the client's resource packs are the
// assets/<namespace>/ folders on the class path, the first class path entry holding a file winning as the top pack;
// the server's data is the data/ folders of its data packs (on top) and of the class path.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final String type;
    private final Path packs;

    public class_3300() {
        this("assets", Path.of(""));
    }

    /** The files under <type>/ of the packs in the folder (those with a pack.mcmeta, on top), then of the class path. */
    public class_3300(String type, Path packs) {
        this.type = type;
        this.packs = packs;
    }

    /** findResources: the files under <namespace>/<startingPath>/ whose ids (path from the namespace) pass the filter. */
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        try {
            List<URI> roots = new ArrayList<>();
            try (Stream<Path> list = Files.isDirectory(packs) ? Files.list(packs).sorted() : Stream.empty()) {
                list.filter(pack -> Files.exists(pack.resolve("pack.mcmeta")) && Files.isDirectory(pack.resolve(type))).forEach(pack -> roots.add(pack.resolve(type).toUri()));
            }
            for (URL url : Collections.list(ClassLoader.getSystemResources(type))) roots.add(url.toURI());
            for (URI uri : roots) {
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(startingPath);
                        if (!Files.isDirectory(folder)) continue;
                        List<Path> files;
                        try (Stream<Path> walk = Files.walk(folder)) {
                            files = walk.filter(Files::isRegularFile).toList();
                        }
                        for (Path file : files) {
                            class_2960 id = class_2960.method_60655(namespace.getFileName().toString().replace("/", ""),
                                    namespace.relativize(file).toString().replace('\\', '/'));
                            if (allowedPathPredicate.test(id)) found.putIfAbsent(id, new class_3298(file.toUri().toURL()));
                        }
                    }
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
        return found;
    }
}
