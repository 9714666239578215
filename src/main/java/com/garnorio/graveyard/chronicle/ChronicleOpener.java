package com.garnorio.graveyard.chronicle;

import java.util.function.Consumer;

/**
 * Opens the chronicle reader through a callback the client installs; until one is installed,
 * opening does nothing.
 */
public final class ChronicleOpener {
    private static Consumer<String> opener = page -> {
    };

    private ChronicleOpener() {
    }

    public static void install(Consumer<String> consumer) {
        opener = consumer;
    }

    public static void open(String page) {
        opener.accept(page);
    }
}
