/*
 * Holds the set of chapter ids the client knows to be found. The set is replaced whole on each
 * update, and the Chronicle screen and button read it to decide which chapters are shown and
 * selectable.
 */
package com.garnorio.graveyard.chronicle.client;

import com.garnorio.graveyard.Graveyard;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * The client's cache of found chapter ids.
 */
@Environment(EnvType.CLIENT)
public final class ClientChronicle {
    /**
     * Only ever swapped for a new set by receive, never changed in place.
     */
    private static Set<String> found = new LinkedHashSet<>();

    private ClientChronicle() {
    }

    public static void receive(Set<String> pages, @Nullable String newlyFound) {
        // Copies pages, so later changes to the caller's set do not reach the cache. A toast for
        // newlyFound shows only when the config flag allows it.
        found = new LinkedHashSet<>(pages);
        if (newlyFound != null && Graveyard.getConfig().flag("chronicleToasts", true)) {
            class_310 client = class_310.method_1551();
            client.method_1566().method_1999(new ChronicleToast(newlyFound));
        }
    }

    public static Set<String> found() {
        // The view wraps the set current at call time. A later receive swaps in a new set, so a
        // view already handed out keeps the old ids.
        return Collections.unmodifiableSet(found);
    }

    public static boolean isFound(String page) {
        return found.contains(page);
    }
}
