/*
 * Collects villager trade factories for the graveyard:nameless_hanged profession from JSON roots
 * into the shared TRADES_REGISTRY list. deserializeJson ignores roots for other professions, walks
 * every array in the trades object, and hands each object entry to TradeOfferManager. Anything
 * malformed is logged and skipped. Entries build up across calls, so clear must run before a fresh
 * load or the same trades are added twice.
 */
package com.garnorio.graveyard.trades;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garnorio.graveyard.Graveyard;
import com.garnorio.villagertradingplus.tradeoffers.TradeOfferManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3853;

public final class NamelessHangedTrades {
    private static final String PROFESSION = "graveyard:nameless_hanged";

    public static final List<class_3853.class_1652> TRADES_REGISTRY = new ArrayList<>();

    private NamelessHangedTrades() {
    }

    public static void clear() {
        TRADES_REGISTRY.clear();
    }

    public static void deserializeJson(JsonObject jsonRoot) {
        JsonElement profession = jsonRoot.get("profession");
        // A missing, non-primitive or different profession returns without logging, unlike the
        // checks below.
        if (profession == null || !profession.isJsonPrimitive() || !PROFESSION.equals(profession.getAsString())) return;

        JsonElement trades = jsonRoot.get("trades");
        if (trades == null || !trades.isJsonObject()) {
            Graveyard.getLogger().error("Skipping nameless hanged trade file: no 'trades' object.");
            return;
        }

        // Group keys only appear in log messages; entries from all groups land in one flat list in
        // file order.
        for (Map.Entry<String, JsonElement> group : trades.getAsJsonObject().entrySet()) {
            if (!group.getValue().isJsonArray()) {
                Graveyard.getLogger().error("Skipping nameless hanged trade group '{}': not an array.", group.getKey());
                continue;
            }
            for (JsonElement element : group.getValue().getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    Graveyard.getLogger().error("Dropped an entry from nameless hanged trade group '{}': not an object.", group.getKey());
                    continue;
                }
                class_3853.class_1652 factory = parse(element.getAsJsonObject());
                if (factory != null) TRADES_REGISTRY.add(factory);
            }
        }
    }

    private static class_3853.class_1652 parse(JsonObject entry) {
        try {
            return TradeOfferManager.deserializeTrade(entry);
        } catch (RuntimeException e) {
            Graveyard.getLogger().warn("Skipping nameless hanged trade entry {}: {}", entry, e.toString());
            return null;
        }
    }
}
