// Stand-in for the villager trading mod's TradeOfferManager (not served; written from its one caller): one trade of a
// data file read into a factory of its offer, throwing on a malformed one.
package com.garnorio.villagertradingplus.tradeoffers;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_3853;
import net.minecraft.class_7923;

public final class TradeOfferManager {
    private TradeOfferManager() {
    }

    /** {"buy": stack, "buy_b": stack, "sell": stack, "max_uses": 12, "xp": 1, "price_multiplier": 0.05}, buy_b and the numbers optional. */
    public static class_3853.class_1652 deserializeTrade(JsonObject trade) {
        class_1799 buy = stack(trade, "buy"), sell = stack(trade, "sell");
        class_1799 buyB = trade.has("buy_b") ? stack(trade, "buy_b") : class_1799.field_8037;
        int maxUses = class_3518.method_15282(trade, "max_uses", 12), xp = class_3518.method_15282(trade, "xp", 1);
        float multiplier = trade.has("price_multiplier") ? trade.getAsJsonPrimitive("price_multiplier").getAsFloat() : 0.05F;
        if (maxUses < 1 || xp < 0 || multiplier < 0) throw new JsonSyntaxException("Negative uses, xp or price multiplier");
        return (merchant, random) -> new class_1914(buy.method_7972(), buyB.method_7972(), sell.method_7972(), maxUses, xp, multiplier);
    }

    /** {"id": "namespace:item", "count": 1 to 64, optional} */
    private static class_1799 stack(JsonObject trade, String key) {
        if (!trade.has(key) || !trade.get(key).isJsonObject()) throw new JsonSyntaxException("Missing " + key + ", expected an item stack object");
        class_2960 id = class_2960.method_12829(class_3518.method_15253(trade.getAsJsonObject(key), "id", ""));
        int count = class_3518.method_15282(trade.getAsJsonObject(key), "count", 1);
        if (count < 1 || count > 64) throw new JsonSyntaxException("Bad count " + count + " in " + key);
        return new class_1799(class_7923.field_41178.method_17966(id).orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "' in " + key)), count);
    }
}
