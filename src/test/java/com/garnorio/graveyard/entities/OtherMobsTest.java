/*
 * Checks three mod features against the game that StartedGame shares through server, client and
 * player: the skeleton creeper's explosion, the lich's boss music and nameless hanged trades
 * loaded from a data pack. Explosions are read from the world's list of explosions, music from
 * BossMusicPlayer.music and the client's playing list, and trades from
 * NamelessHangedTrades.TRADES_REGISTRY after a reload. The creeper test puts its config entries
 * back in finally, because Graveyard.getConfig() is static and outlives the test.
 */
package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.sounds.BossMusicPlayer;
import com.garnorio.graveyard.sounds.LichBossMusic;
import com.garnorio.graveyard.trades.NamelessHangedTrades;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1108;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3419;

import org.junit.jupiter.api.Test;

/** The nameless hanged's trades from a data pack; the skeleton creeper's own explosion; the lich's music. */
class OtherMobsTest extends StartedGame {
    /**
     * Each blowUp call moves this 30 blocks along x and it is never reset, so each creeper of the
     * run gets its own spot; the first call uses x = 30.
     */
    private static int x;

    /**
     * Joins the trade's parts as cost "+" second cost ">" result, then three numbers split by "/".
     * The expected strings show max_uses, xp and price multiplier there: the rare entry, which
     * gives no max_uses or xp, comes out as /12/1/0.2.
     */
    private static String offer(int index) {
        class_1914 offer = NamelessHangedTrades.TRADES_REGISTRY.get(index).method_7246(player, player.method_59922());
        return offer.method_8246() + "+" + offer.method_8247() + ">" + offer.method_8250() + "/" + offer.method_8248() + "/"
                + offer.method_19279() + "/" + offer.method_19278();
    }

    /**
     * The explosion count taken before lighting limits the result to this creeper's explosions.
     * For each one, the result holds its power and whether the block placed underneath reports
     * method_26215 afterwards. No explosion gives "".
     */
    private static String blowUp(class_1937 world, class_1299<? extends class_1548> type, Runnable tick) {
        class_2338 below = new class_2338(x += 30, 63, 0);
        world.method_8501(below, class_2246.field_10253.method_9564());
        class_1548 creeper = type.method_5883(world);
        creeper.method_5725(below.method_10084(), 0, 0);
        world.method_8649(creeper);
        int before = world.explosions.size();
        creeper.method_7004();
        for (int i = 0; i < 30; i++) tick.run();
        // After 30 ticks the creeper must be gone from a world whose field_9236 is false, and
        // still present on one where it is true.
        assertEquals(world.field_9236, !creeper.method_31481());
        return world.explosions.stream().skip(before).map(e -> e.power + " " + world.method_8320(below).method_26215()).reduce("", String::concat);
    }

    @Test
    void aSkeletonCreeperExplodesItsOwnWay() {
        // With the defaults 3.5 and false, which finally restores, the result is "3.5 false". The
        // field_6046 creeper gives "3.0 true", and the switch below gives "6.0 true". The second
        // word follows skeletonCreeperDestroysBlocks.
        assertEquals("3.5 false", blowUp(server.method_30002(), TGEntities.SKELETON_CREEPER.get(), server::tick));
        assertEquals("3.0 true", blowUp(server.method_30002(), class_1299.field_6046, server::tick));
        assertEquals("", blowUp(client.field_1687, TGEntities.SKELETON_CREEPER.get(), client::tick));
        Graveyard.getConfig().numberEntries.put("skeletonCreeperExplosionRadius", 6.0);
        Graveyard.getConfig().booleanEntries.put("skeletonCreeperDestroysBlocks", true);
        try {
            assertEquals("6.0 true", blowUp(server.method_30002(), TGEntities.SKELETON_CREEPER.get(), server::tick));
        } finally {
            Graveyard.getConfig().numberEntries.put("skeletonCreeperExplosionRadius", 3.5);
            Graveyard.getConfig().booleanEntries.put("skeletonCreeperDestroysBlocks", false);
        }
    }

    @Test
    void anAudibleLichPlaysTheMusicUntilItDies() {
        client.method_1538().current = new class_1108(TGSounds.LICH_BOSS_MUSIC.get(), class_3419.field_15253, 1, 1, player, 0);
        client.method_1483().method_4873(client.method_1538().current);
        LichEntity lich = TGEntities.LICH.get().method_5883(client.field_1687);
        client.field_1687.method_8649(lich);
        // The music stays off in two cases: the switch is on but the lich is at x = 65, or the
        // switch is off and the lich is at x = 20. The pass after the loop shows that x = 20 is
        // close enough once the switch is on.
        for (boolean on : new boolean[] {true, false}) {
            Graveyard.getConfig().booleanEntries.put("enableBossMusic", on);
            lich.method_5814(on ? 65 : 20, 0, 0);
            client.tick();
            assertNull(BossMusicPlayer.music);
        }
        Graveyard.getConfig().booleanEntries.put("enableBossMusic", true);
        client.tick();
        LichBossMusic music = BossMusicPlayer.music;
        assertEquals(TGSounds.LICH_BOSS_MUSIC.get().method_14833(), music.method_4775());
        // Only the new LichBossMusic plays; the sound instance started above is no longer listed.
        assertEquals(List.of(music), client.method_1483().playing);
        assertTrue(music.method_4786() && music.method_4781() == 1.0F);
        // After the death the music keeps playing for 34 ticks while method_4781 falls from 1.0 to
        // below zero. The 35th tick stops it and clears BossMusicPlayer.music.
        lich.method_6033(0);
        for (int i = 0; i < 34; i++) client.tick();
        assertTrue(music.method_4781() < 0 && client.method_1483().playing.contains(music));
        client.tick();
        assertEquals(List.of(), client.method_1483().playing);
        assertNull(BossMusicPlayer.music);
    }

    @Test
    void aDataPackFillsTheTradesInOrderSkippingMalformedOnes() throws IOException {
        // Besides the one good common trade, hanged.json holds a bare number, an unknown item, an
        // entry without sell, a zero-count buy and an object in place of a tier list. farmer.json
        // names another profession.
        Path pack = server.getWorldDir().resolve("datapacks/trades"), trades = pack.resolve("data/graveyard/villager_trades");
        Files.createDirectories(trades);
        Files.writeString(pack.resolve("pack.mcmeta"), "{\"pack\": {\"pack_format\": 48}}");
        Files.writeString(trades.resolve("hanged.json"), """
                {"profession": "graveyard:nameless_hanged", "trades": {
                 "common": [7, {"buy": {"id": "minecraft:written_book", "count": 2}, "sell": {"id": "graveyard:diary_page"}, "max_uses": 4, "xp": 3},
                   {"buy": {"id": "minecraft:nope"}, "sell": {"id": "graveyard:diary_page"}}, {"buy": {"id": "minecraft:written_book"}},
                   {"buy": {"id": "graveyard:diary_page", "count": 0}, "sell": {"id": "graveyard:diary_page"}}],
                 "bad": {"x": 1},
                 "rare": [{"buy": {"id": "graveyard:diary_page", "count": 5}, "buy_b": {"id": "minecraft:flint_and_steel"},
                   "sell": {"id": "minecraft:writable_book"}, "price_multiplier": 0.2}]}}""");
        Files.writeString(trades.resolve("farmer.json"), """
                {"profession": "minecraft:farmer", "trades": {"a": [{"buy": {"id": "minecraft:air"}, "sell": {"id": "minecraft:air"}}]}}""");
        server.reloadResources();
        server.reloadResources();
        // Two reloads still leave two entries, so a reload replaces the list rather than adding to
        // it. The survivors are the written_book trade and the rare trade, in file order.
        assertEquals(2, NamelessHangedTrades.TRADES_REGISTRY.size());
        // A missing buy_b shows as "0 minecraft:air" and a missing price_multiplier as 0.05. The
        // given count 2, max_uses 4 and xp 3 pass through unchanged.
        assertEquals("2 minecraft:written_book+0 minecraft:air>1 graveyard:diary_page/4/3/0.05", offer(0));
        assertEquals("5 graveyard:diary_page+1 minecraft:flint_and_steel>1 minecraft:writable_book/12/1/0.2", offer(1));
    }
}
