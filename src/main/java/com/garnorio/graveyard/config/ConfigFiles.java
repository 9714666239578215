/*
 * Loads the Graveyard config from one of two file names. If a graveyard.json5.tmp is lying around
 * it is deleted first. After that the current file wins even when the legacy one exists, the
 * legacy file is read only when the current one is missing, and with neither present the defaults
 * are written. Every write goes through a temporary file moved over the target. An unreadable
 * file, or any IOException or RuntimeException, still yields usable values.
 */
package com.garnorio.graveyard.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** Reads and migrates the Graveyard config files and writes graveyard.json5. */
public final class ConfigFiles {

    public static final String FILE_NAME = "graveyard.json5";
    public static final String LEGACY_FILE_NAME = "the-graveyard-3.0-config.json5";

    /**
     * Caps how many names one warning lists; see listed.
     */
    private static final int MAX_LISTED = 10;

    private ConfigFiles() {
    }

    public static ConfigValues load(Path configDirectory, ConfigLog log) {
        try {
            Path graveyard = configDirectory.resolve(FILE_NAME);
            Path legacy = configDirectory.resolve(LEGACY_FILE_NAME);
            // Clears a temporary file left by an earlier write; a failed delete only warns and
            // loading continues.
            deleteTemporary(configDirectory, log);
            if (Files.exists(graveyard)) {
                return loadCurrent(configDirectory, graveyard, Files.exists(legacy), log);
            }
            if (Files.exists(legacy)) {
                return migrate(configDirectory, graveyard, legacy, log);
            }
            ConfigValues values = ConfigValues.defaults();
            write(configDirectory, graveyard, values, log);
            return values;
        } catch (IOException | RuntimeException exception) {
            log.error("Could not load the config: " + exception);
            log.info("Using default values.");
            return ConfigValues.defaults();
        }
    }

    private static ConfigValues loadCurrent(Path directory, Path current, boolean legacyExists, ConfigLog log)
            throws IOException {
        String text = Files.readString(current, StandardCharsets.UTF_8);
        ConfigReader.Result result = ConfigReader.read(text);
        // An unreadable file is neither backed up nor rewritten; the failed result already carries
        // default values.
        if (result.failed()) {
            reportUnreadable(result.failure(), legacyExists, log);
            return result.values();
        }

        String rewritten = ConfigWriter.write(result.values());
        // Compared after turning CRLF into LF, so a file that differs from the canonical output
        // only in line ends is left untouched.
        if (rewritten.equals(normalizeLineEnds(text))) {
            return result.values();
        }

        // A file whose values are all valid but whose layout differs is rewritten without a
        // backup; the .bak and warnings come only with resets, dropped keys or trailing content.
        if (result.hasProblems()) {
            backup(directory, text, log);
            reportProblems(FILE_NAME, result, false, log);
        }
        write(directory, current, result.values(), log);
        return result.values();
    }

    private static ConfigValues migrate(Path directory, Path current, Path legacy, ConfigLog log)
            throws IOException {
        String text = Files.readString(legacy, StandardCharsets.UTF_8);
        ConfigReader.Result result = LegacyMigration.migrate(text);
        // The legacy file is only read here, never written, whether migration fails or succeeds.
        if (result.failed()) {
            log.error("Could not read " + LEGACY_FILE_NAME + ": " + result.failure()
                    + ". The file is left unchanged and not used. Using default values.");
            return result.values();
        }

        log.info("Reading " + LEGACY_FILE_NAME + " once to create " + FILE_NAME
                + ". The old file stays as it is.");
        reportProblems(LEGACY_FILE_NAME, result, true, log);
        write(directory, current, result.values(), log);
        return result.values();
    }

    /**
     * On IOException the temporary file is removed and the caller keeps using the values in
     * memory, so the target is never left half written.
     */
    private static void write(Path directory, Path target, ConfigValues values, ConfigLog log) {
        try {
            Files.createDirectories(directory);
            Path temporary = directory.resolve(FILE_NAME + ".tmp");
            Files.writeString(temporary, ConfigWriter.write(values), StandardCharsets.UTF_8);
            move(temporary, target);
        } catch (IOException exception) {
            deleteQuietly(directory.resolve(FILE_NAME + ".tmp"));
            log.error("Could not write " + FILE_NAME + ": " + exception);
            log.info("Using the values in memory.");
        }
    }

    private static void deleteTemporary(Path directory, ConfigLog log) {
        try {
            Files.deleteIfExists(directory.resolve(FILE_NAME + ".tmp"));
        } catch (IOException exception) {
            log.warn("Could not delete " + FILE_NAME + ".tmp: " + exception);
        }
    }

    private static void deleteQuietly(Path file) {
        try {
            Files.deleteIfExists(file);
        } catch (IOException ignored) {
        }
    }

    private static void backup(Path directory, String text, ConfigLog log) {
        try {
            // Each backup replaces the previous .bak; a failure only warns and the rewrite still
            // goes ahead.
            Files.writeString(directory.resolve(FILE_NAME + ".bak"), text, StandardCharsets.UTF_8);
        } catch (IOException exception) {
            log.warn("Could not write the backup of " + FILE_NAME + ": " + exception);
        }
    }

    private static void move(Path temporary, Path target) throws IOException {
        try {
            // ATOMIC_MOVE is tried first; only when the file system refuses it does a plain
            // replacing move run, and any other IOException reaches write.
            Files.move(temporary, target,
                    StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException exception) {
            Files.move(temporary, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void reportUnreadable(String cause, boolean legacyExists, ConfigLog log) {
        log.error("Could not read " + FILE_NAME + ": " + cause);
        log.warn("The file " + FILE_NAME + " is left unchanged and not used.");
        // With a legacy file present, deleting graveyard.json5 makes the next load migrate again
        // instead of using defaults.
        if (legacyExists) {
            log.info("Using default values. Delete " + FILE_NAME + " to read "
                    + LEGACY_FILE_NAME + " again. Delete or rename both files to get the default values.");
        } else {
            log.info("Using default values. If this problem persists, delete the file "
                    + FILE_NAME + " and try again.");
        }
    }

    private static void reportProblems(String fileName, ConfigReader.Result result, boolean legacy, ConfigLog log) {
        if (!result.reset().isEmpty()) {
            log.warn("These values in " + fileName + " were not valid and use a default or a limit: "
                    + listed(result.reset()));
        }
        if (!result.dropped().isEmpty()) {
            // Migration leaves the legacy file as it is, so its unknown keys are only ignored,
            // while a rewritten current file loses them.
            String effect = legacy ? "are unknown and are not used: " : "are unknown and are removed: ";
            log.warn("These keys in " + fileName + " " + effect + listed(result.dropped()));
        }
        if (result.hasTrailingContent()) {
            log.warn("The file " + fileName + " holds content after the first object. The content is removed.");
        }
    }

    private static String listed(List<String> names) {
        if (names.size() <= MAX_LISTED) {
            return String.join(", ", names);
        }
        // With 13 names this gives the first 10 joined by commas followed by " and 3 more".
        return String.join(", ", names.subList(0, MAX_LISTED))
                + " and " + (names.size() - MAX_LISTED) + " more";
    }

    private static String normalizeLineEnds(String text) {
        return text.replace("\r\n", "\n");
    }
}
