package com.garnorio.graveyard.trades;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garnorio.graveyard.StartedGame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1914;

import org.junit.jupiter.api.Test;

/** J29: trade files of a world's data pack, read by the server's data load. */
class NamelessHangedTradesTest extends StartedGame {
    private static final String HANGED = "{\"profession\": \"graveyard:nameless_hanged\", \"trades\": ";

    private static void load(String hanged, String other) throws IOException {
        Path pack = server.getWorldDir().resolve("datapacks/trades");
        Files.createDirectories(pack.resolve("data/graveyard/villager_trades"));
        Files.writeString(pack.resolve("pack.mcmeta"), "{\"pack\": {\"pack_format\": 48, \"description\": \"\"}}");
        Files.writeString(pack.resolve("data/graveyard/villager_trades/a.json"), HANGED + hanged + "}");
        Files.writeString(pack.resolve("data/graveyard/villager_trades/b.json"), other);
        server.reloadResources();
    }

    private static String offer(int index) {
        class_1914 offer = NamelessHangedTrades.TRADES_REGISTRY.get(index).method_7246(player, player.method_59922());
        return offer.method_8246() + " + " + offer.method_8247() + " -> " + offer.method_8250() + " " + offer.method_8248() + "/"
                + offer.method_19279() + "/" + offer.method_19278();
    }

    @Test
    void aDataPackFillsTheTradesInFileOrder() throws IOException {
        load("""
                {"common": [{"buy": {"id": "minecraft:written_book", "count": 2}, "sell": {"id": "graveyard:diary_page"}, "max_uses": 4, "xp": 3}],
                 "rare": [{"buy": {"id": "graveyard:diary_page", "count": 5}, "buy_b": {"id": "minecraft:flint_and_steel"},
                           "sell": {"id": "minecraft:writable_book"}, "price_multiplier": 0.2}]}""",
                "{\"profession\": \"minecraft:farmer\", \"trades\": {\"a\": [{\"buy\": {\"id\": \"minecraft:air\"}, \"sell\": {\"id\": \"minecraft:air\"}}]}}");
        server.reloadResources();
        assertEquals(2, NamelessHangedTrades.TRADES_REGISTRY.size());
        assertEquals("2 minecraft:written_book + 0 minecraft:air -> 1 graveyard:diary_page 4/3/0.05", offer(0));
        assertEquals("5 graveyard:diary_page + 1 minecraft:flint_and_steel -> 1 minecraft:writable_book 12/1/0.2", offer(1));
    }

    @Test
    void malformedFilesGroupsAndEntriesAreSkipped() throws IOException {
        load("""
                {"bad": {"x": 1}, "mixed": [7, {"buy": {"id": "minecraft:nope"}, "sell": {"id": "graveyard:diary_page"}},
                  {"buy": {"id": "graveyard:diary_page", "count": 0}, "sell": {"id": "graveyard:diary_page"}}, {"buy": {"id": "graveyard:diary_page"}},
                  {"buy": {"id": "graveyard:diary_page"}, "sell": {"id": "minecraft:written_book"}, "xp": "many"},
                  {"buy": {"id": "graveyard:diary_page"}, "sell": {"id": "minecraft:written_book", "count": 3}}]}""", HANGED + "[1]} {");
        assertEquals(1, NamelessHangedTrades.TRADES_REGISTRY.size());
        assertEquals("1 graveyard:diary_page + 0 minecraft:air -> 3 minecraft:written_book 12/1/0.05", offer(0));
    }
}
