/*
 * Turns in-game books into chronicle page ids and records which pages each player has found. A
 * written book matches by its exact title, and a writable book matches by the start of its first
 * page. find validates an id, stores it in ChronicleState and syncs the player's full set to their
 * client. For a new page it also plays a sound and triggers advancements once either act list is
 * fully covered.
 */
package com.garnorio.graveyard.chronicle;

import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.platform.ChronicleSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/** Maps books to chronicle pages and records the pages each player finds. */
public final class Chronicle {
    /** Signed books, keyed by their exact title. */
    private static final Map<String, String> SIGNED_BOOKS = Map.ofEntries(
            Map.entry("The Arrival", "the_arrival"),
            Map.entry("The First Omen", "the_first_omen"),
            Map.entry("The Spreading I", "the_spreading_1"),
            Map.entry("The Spreading 2", "the_spreading_2"),
            Map.entry("The Spreading 3", "the_spreading_3"),
            Map.entry("Tome of Rituals", "tome_of_rituals"),
            Map.entry("The Consequence", "the_consequence"),
            Map.entry("Roberts Diary", "roberts_diary"),
            Map.entry("Notes Nr. 63", "notes_63"));

    /** Unsigned books, keyed by the text their first page starts with. */
    private static final Map<String, String> UNSIGNED_BOOKS = Map.of(
            "Day 112:", "day_112",
            "Day 132:", "day_132",
            "Day 140:", "day_140",
            "It is done.", "the_last_book");

    /**
     * Pages needed for the act-one advancement; allPages lists them first.
     */
    private static final List<String> ACT_ONE = List.of(
            "on_bells", "the_shroud", "the_gravedigger", "the_red_moon",
            "fog", "the_quiet", "plague_rain", "on_the_scarecrow",
            "letter_unsent_1", "letter_unsent_2", "letter_unsent_3", "roberts_diary_last",
            "notes_64", "the_mycelium_1", "the_mycelium_2", "the_tree", "the_column");

    private static final List<String> ACT_TWO = List.of(
            "the_arrival", "the_first_omen", "the_spreading_1", "the_spreading_2", "the_spreading_3",
            "day_112", "day_115", "day_119", "day_124", "the_bell_ringer",
            "day_127", "day_132", "tome_of_rituals", "day_136", "day_140",
            "roberts_diary", "the_consequence", "notes_63", "the_last_book");

    /**
     * Page ids are 1 to 64 lowercase letters, digits or underscores: "notes_63" passes, "Notes 63"
     * fails.
     */
    private static final Pattern PAGE_ID = Pattern.compile("[a-z0-9_]{1,64}");

    private Chronicle() {
    }

    public static boolean isValidId(@Nullable String page) {
        return page != null && PAGE_ID.matcher(page).matches();
    }

    /**
     * Builds a new mutable list on every call, with act one before act two.
     */
    public static List<String> allPages() {
        List<String> all = new ArrayList<>(ACT_ONE);
        all.addAll(ACT_TWO);
        return all;
    }

    /** Records the page server-side, syncing the reader, and grants any earned advancements. */
    public static boolean find(class_3222 player, String page) {
        // Rejects a bad id before any lookup, storage or sync.
        if (!isValidId(page)) {
            return false;
        }
        ChronicleState data = ChronicleState.get(player.field_13995);
        boolean isNew = data.add(player.method_5667(), page);
        // The reader is synced even for a page already known. The page is named only when it is
        // new, and null is sent otherwise.
        ChronicleSync.send(player, data.found(player.method_5667()), isNew ? page : null);
        if (isNew) {
            player.method_17356(class_3417.field_17481, class_3419.field_15248, 1.0F, 1.0F);
            TGAdvancements.FIRST_CHRONICLE_PAGE.trigger(player);
            // Read after add, so the new page counts toward the act checks. Both checks run on
            // every new page, so a completed act triggers again when later pages arrive.
            Set<String> found = data.found(player.method_5667());
            if (found.containsAll(ACT_ONE)) {
                TGAdvancements.CHRONICLE_ACT_ONE.trigger(player);
            }
            if (found.containsAll(ACT_TWO)) {
                TGAdvancements.CHRONICLE_ACT_TWO.trigger(player);
            }
        }
        return isNew;
    }

    /** Sends one player's stored pages to their client. */
    public static void syncAll(class_3222 player) {
        ChronicleSync.send(player, ChronicleState.get(player.field_13995).found(player.method_5667()), null);
    }

    /** The registered page a book is, or null for an ordinary book. */
    @Nullable
    public static String pageOf(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8360)) {
            class_9302 content = stack.method_57824(class_9334.field_49606);
            // A missing content component gives null; otherwise the title must match a key
            // exactly, case included.
            return content == null ? null : SIGNED_BOOKS.get(content.comp_2419().comp_2369());
        }
        if (stack.method_31574(class_1802.field_8674)) {
            class_9301 content = stack.method_57824(class_9334.field_49653);
            if (content == null || content.comp_2422().isEmpty()) {
                return null;
            }
            // Only the first page is compared. No key is a prefix of another, so the unspecified
            // iteration order of Map.of cannot change which page matches.
            String first = content.comp_2422().get(0).comp_2369();
            for (var entry : UNSIGNED_BOOKS.entrySet()) {
                if (first.startsWith(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        // Any other item, or an unsigned book with no matching opening, counts as an ordinary
        // book.
        return null;
    }
}
