/*
 * Keeps, for each player id, an insertion-ordered set of found page ids in saved data attached to
 * the overworld, so every dimension shares one record. Each successful add, remove or clear marks
 * the data dirty so it gets written. Loading drops entries whose player id or page id is invalid.
 */
package com.garnorio.graveyard.chronicle;

import com.garnorio.graveyard.Graveyard;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_4284;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/** The server-side record of which chronicle pages each player has found, saved with the overworld. */
public final class ChronicleState extends class_18 {
    /**
     * Name under which the data is stored and looked up.
     */
    private static final String KEY = "graveyard_chronicle";
    /** Most pages stored for one player; further new pages are refused. */
    private static final int MAX_PAGES_PER_PLAYER = 512;

    private final Map<UUID, Set<String>> found = new HashMap<>();

    /**
     * Loads the existing data or creates an empty one. It always uses the overworld's store,
     * whichever world the player is in.
     */
    public static ChronicleState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(
                new class_18.class_8645<>(ChronicleState::new, ChronicleState::fromNbt, class_4284.field_19212), KEY);
    }

    public Set<String> found(UUID player) {
        // Returns a read-only view, empty for an unknown player; for a known player it reflects
        // later changes to that player's set.
        return Collections.unmodifiableSet(found.getOrDefault(player, Collections.emptySet()));
    }

    public boolean add(UUID player, String page) {
        if (!Chronicle.isValidId(page)) {
            return false;
        }
        Set<String> pages = found.get(player);
        // At 512 pages a new id is refused. An id already stored falls through, and add returns
        // false for it as a duplicate.
        if (pages != null && pages.size() >= MAX_PAGES_PER_PLAYER && !pages.contains(page)) {
            return false;
        }
        boolean isNew = found.computeIfAbsent(player, id -> new LinkedHashSet<>()).add(page);
        if (isNew) {
            method_80();
        }
        return isNew;
    }

    public boolean remove(UUID player, String page) {
        Set<String> pages = found.get(player);
        boolean removed = pages != null && pages.remove(page);
        if (removed) {
            method_80();
        }
        return removed;
    }

    public void clear(UUID player) {
        if (found.remove(player) != null) {
            method_80();
        }
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 players = new class_2487();
        found.forEach((id, pages) -> {
            class_2499 list = new class_2499();
            pages.forEach(page -> list.add(class_2519.method_23256(page)));
            players.method_10566(id.toString(), list);
        });
        tag.method_10566("players", players);
        return tag;
    }

    public static ChronicleState fromNbt(class_2487 tag, class_7225.class_7874 registries) {
        ChronicleState state = new ChronicleState();
        // A missing players tag reads as an empty compound, which gives an empty state.
        class_2487 players = tag.method_10562("players");
        for (String key : players.method_10541()) {
            // An invalid player id skips only its own entry.
            UUID player;
            try {
                player = UUID.fromString(key);
            } catch (IllegalArgumentException e) {
                Graveyard.LOGGER.warn("Skipping the chronicle entry with the invalid player id {}", key, e);
                continue;
            }
            Set<String> pages = new LinkedHashSet<>();
            // Type 8 asks for string tags. Each page id is validated again, so a bad saved id is
            // dropped instead of loaded.
            for (class_2520 element : players.method_10554(key, 8)) {
                if (Chronicle.isValidId(element.method_10714())) {
                    pages.add(element.method_10714());
                }
            }
            state.found.put(player, pages);
        }
        return state;
    }
}
