/*
 * Drives the chronicle in the shared started game. It covers the command, diary pages and books,
 * saved per-player state, the client copy and toasts, and the reader screen with its inventory
 * button. It also covers the advancement criteria, the pages_in_loot condition, and the codecs for
 * saved data and the sync payload. Before each test the player's chronicle is reset, the inventory
 * emptied, advancements, overlay and toasts cleared, any screen closed and three config switches
 * set true. found() reads the server's state, while ClientChronicle.found() reads what the client
 * was sent.
 */
package com.garnorio.graveyard.chronicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.chronicle.client.ChronicleButton;
import com.garnorio.graveyard.chronicle.client.ChronicleScreen;
import com.garnorio.graveyard.chronicle.client.ChronicleToast;
import com.garnorio.graveyard.chronicle.client.ClientChronicle;
import com.garnorio.graveyard.init.TGItems;
import com.garnorio.graveyard.item.DiaryPageItem;
import com.garnorio.graveyard.loot.PagesInLootCondition;
import com.garnorio.graveyard.platform.ChronicleSync;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5341;
import net.minecraft.class_7923;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The chronicle as the started game runs it. */
class ChronicleTest extends StartedGame {
    private static final class_1268 HAND = class_1268.field_5808;

    @BeforeEach
    void freshPlayer() {
        command("chronicle reset");
        // Every slot up to method_5439() is emptied, so slot 0 and stack counts below hold only
        // what the test gives.
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) player.method_31548().method_5447(slot, class_1799.field_8037);
        player.method_14236().field_41735.clear();
        player.overlay.clear();
        client.method_1566().toasts.clear();
        client.method_1507(null);
        // Tests switch chronicleToasts, chronicleInventoryButton and the loot key off without
        // restoring them, so they are turned back on here.
        List.of("chronicleToasts", "chronicleInventoryButton", PagesInLootCondition.CONFIG_KEY).forEach(key -> Graveyard.getConfig().booleanEntries.put(key, true));
    }

    private static Set<String> found() {
        return ChronicleState.get(server).found(player.method_5667());
    }

    /** The player right-clicks with the stack in the main hand. */
    private static void use(class_1799 stack) {
        player.method_6122(HAND, stack);
        client.field_1761.method_2919(client.field_1724, HAND);
    }

    /**
     * Renders the screen into a fresh class_332 at the mouse position and lists what it recorded,
     * in order. Text shows as keys with their arguments, such as book.pageIndicator[1, 2].
     */
    private static List<String> drawn(class_437 screen, int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        return context.drawn.stream().map(class_332.Drawn::what).toList();
    }

    @Test
    void theCommandFindsForgetsResetsAndGivesPagesToOperators() throws Exception {
        assertEquals("the_arrival found", command("chronicle find the_arrival"));
        assertEquals("the_arrival was already found", command("chronicle find the_arrival"));
        command("chronicle find fog");
        // find answers with found or already found, while forget answers nothing.
        assertEquals("", command("chronicle forget the_arrival"));
        assertEquals(Set.of("fog"), found());
        command("chronicle reset");
        assertEquals(Set.of(), found());
        command("chronicle page day_112");
        assertEquals("day_112", DiaryPageItem.pageOf(player.method_31548().method_5438(0)));
        // Brigadier throws CommandSyntaxException when a source at level 0 runs reset, where the
        // player's own source ran it above.
        assertThrows(CommandSyntaxException.class, () -> server.method_3734().method_9235().execute("chronicle reset", new class_2168(player, 0, text -> { })));
    }

    @Test
    void aDiaryPageIsRecordedUsedUpAndOpensTheReaderAtItsPage() {
        class_1799 page = DiaryPageItem.of(TGItems.DIARY_PAGE.get(), "day_112");
        page.method_7939(2);
        use(page);
        assertEquals(Set.of("day_112"), found());
        // Of a stack of 2, the first use records day_112 and uses up one page.
        assertEquals(1, player.method_5998(HAND).method_7947());
        assertTrue(drawn(assertInstanceOf(ChronicleScreen.class, client.field_1755), 0, 0).contains("chronicle.graveyard.page.day_112.title"));
        use(player.method_5998(HAND));
        assertEquals(List.of(class_2561.method_43471("chronicle.graveyard.already_found").method_27692(class_124.field_1080)), player.overlay);
        // Reusing a found page shows the already_found overlay formatted with field_1080, and the
        // page is still used up.
        assertTrue(player.method_5998(HAND).method_7960());

        player.method_31549().field_7477 = true;
        use(DiaryPageItem.of(TGItems.DIARY_PAGE.get(), "fog"));
        player.method_31549().field_7477 = false;
        // With field_7477 set, the page is recorded but the stack keeps its 1.
        assertEquals(1, player.method_5998(HAND).method_7947());
        use(DiaryPageItem.of(TGItems.DIARY_PAGE.get(), "Not A Page"));
        // The page with the invalid id Not A Page is not recorded.
        assertEquals(Set.of("day_112", "fog"), found());

        assertEquals(List.of("block.graveyard.diary_page", "chronicle.graveyard.page.day_112.title"),
                DiaryPageItem.of(TGItems.DIARY_PAGE.get(), "day_112").method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream().map(class_2561::getString).toList());
    }

    @Test
    void readingASignedOrWritableBookThatIsAPageRecordsIt() {
        for (String title : List.of("The Arrival", "A Cookbook")) {
            class_1799 book = new class_1799(class_1802.field_8360);
            book.method_57379(class_9334.field_49606, new class_9302(new class_9262<>(title)));
            use(book);
        }
        class_1799 notes = new class_1799(class_1802.field_8674);
        notes.method_57379(class_9334.field_49653, new class_9301(List.of(new class_9262<>("Day 112: rain"))));
        use(notes);
        use(new class_1799(class_1802.field_8674));
        // Written books count by their title and writable books by their first page: The Arrival
        // gives the_arrival, and Day 112: rain gives day_112. A Cookbook and the empty book record
        // nothing.
        assertEquals(Set.of("the_arrival", "day_112"), found());
    }

    @Test
    void pagesAreSavedWithTheWorldAndTheClientIsSyncedOnJoinAndChange() {
        command("chronicle find fog");
        assertEquals(Set.of("fog"), ClientChronicle.found());
        assertInstanceOf(ChronicleToast.class, client.method_1566().toasts.get(0));
        Graveyard.getConfig().booleanEntries.put("chronicleToasts", false);
        command("chronicle find the_quiet");
        // With toasts off, the next find still syncs the client but adds no toast, so the count
        // stays 1.
        assertEquals(1, client.method_1566().toasts.size());
        assertEquals(Set.of("fog", "the_quiet"), ClientChronicle.found());

        server.save();
        command("chronicle reset");
        assertEquals(Set.of(), ClientChronicle.found());
        // A new server on the same world folder must read back what save() wrote before the reset
        // and send it on join.
        new MinecraftServer(server.getWorldDir()).join();
        assertEquals(Set.of("fog", "the_quiet"), ClientChronicle.found());
    }

    @Test
    void theInventoryButtonOpensAReaderThatListsWrapsAndTurnsPages() {
        command("chronicle find on_bells");
        client.method_1507(new class_490(client.field_1724));
        assertInstanceOf(ChronicleButton.class, client.field_1755.widgets.get(0));
        // Hovering at 304, 42 draws the button texture with 0,20 and the chronicle.graveyard.open
        // tooltip.
        assertEquals(List.of("graveyard:textures/gui/chronicle_button.png 0,20", "chronicle.graveyard.open"), drawn(client.field_1755, 304, 42));
        client.field_1755.method_25402(304, 42, 0);
        ChronicleScreen reader = assertInstanceOf(ChronicleScreen.class, client.field_1755);
        List<String> drawn = drawn(reader, 0, 0);
        // Found pages show by title and unknown ones as ? ? ?. The reader shows the act, progress
        // 1 of 36 and page 1 of 2; lines x01 to x65 fit page 1, and x66 onwards wraps to page 2.
        assertTrue(drawn.containsAll(List.of("  chronicle.graveyard.page.on_bells.title", "  ? ? ?", "chronicle.graveyard.act.1",
                "chronicle.graveyard.progress[1, 36]", "book.pageIndicator[1, 2]", "x01 x02 x03 x04 x05", "x61 x62 x63 x64 x65")), drawn::toString);
        assertFalse(drawn.contains("x66 x67 x68 x69 x70"));
        // A click at 298, 174 turns to page 2.
        reader.method_25402(298, 174, 0);
        assertTrue(drawn(reader, 0, 0).containsAll(List.of("book.pageIndicator[2, 2]", "x66 x67 x68 x69 x70", "end")));
        // After scrolling at 60, 100 by -1, chronicle.graveyard.act.1 is no longer drawn.
        reader.method_25401(60, 100, 0, -1);
        assertFalse(drawn(reader, 0, 0).contains("chronicle.graveyard.act.1"));

        Graveyard.getConfig().booleanEntries.put("chronicleInventoryButton", false);
        client.method_1507(new class_490(client.field_1724));
        // With the button switched off, a new inventory screen has no widgets.
        assertTrue(client.field_1755.widgets.isEmpty());
    }

    @Test
    void pagesAndSkeletonDecorationsTriggerTheirCriteria() throws IOException {
        List<String> pages = Chronicle.allPages();
        command("chronicle find " + pages.get(0));
        assertEquals(Set.of("first_chronicle_page"), done());
        pages.subList(1, 17).forEach(page -> command("chronicle find " + page));
        // The first 17 pages found grant chronicle_act_one, and all 36 grant chronicle_act_two.
        assertEquals(Set.of("first_chronicle_page", "chronicle_act_one"), done());
        pages.subList(17, 36).forEach(page -> command("chronicle find " + page));
        assertEquals(Set.of("first_chronicle_page", "chronicle_act_one", "chronicle_act_two"), done());

        player.method_14236().field_41735.clear();
        for (int i = 0; i < 10; i++) {
            class_2960 id = class_2960.method_60655("test", "bone_" + i);
            // orElseGet reuses the item if test:bone_i is already registered, so a rerun does not
            // register it twice.
            class_1792 bone = class_7923.field_41178.method_17966(id).orElseGet(() -> class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793())));
            player.method_7270(new class_1799(bone, 70));
            // bone_collector is granted only with the tenth kind of item, each given 70 at a time.
            assertEquals(i == 9, done().contains("bone_collector"));
        }

        // A world data pack's file in place of the mod's names another trigger: the first page then grants nothing.
        Path pack = server.getWorldDir().resolve("datapacks/test"), file = pack.resolve("data/graveyard/advancement/first_chronicle_page.json");
        Files.createDirectories(file.getParent());
        Files.writeString(pack.resolve("pack.mcmeta"), "{}");
        Files.writeString(file, "{\"criteria\": {\"page\": {\"trigger\": \"graveyard:chronicle_act_one\"}}}");
        try {
            server.reloadResources();
            command("chronicle reset");
            player.method_14236().field_41735.clear();
            command("chronicle find " + pages.get(0));
            assertEquals(Set.of(), done());
        } finally {
            Files.delete(file);
            server.reloadResources();
        }
    }

    @Test
    void thePagesInLootConditionFollowsTheConfigSwitch() {
        class_5341 condition = class_7923.field_41135.method_10223(Graveyard.id("pages_in_loot")).codec().codec()
                .parse(JsonOps.INSTANCE, JsonParser.parseString("{\"condition\": \"graveyard:pages_in_loot\"}")).getOrThrow();
        assertSame(PagesInLootCondition.TYPE, condition.method_29325());
        // test(null) answers true with a null context while the switch is on.
        assertTrue(condition.test(null));
        Graveyard.getConfig().booleanEntries.put(PagesInLootCondition.CONFIG_KEY, false);
        assertFalse(condition.test(null));
    }

    @Test
    void pageIdsAreShortLowercaseWordsAndAPlayerKeepsAtMost512() {
        assertTrue(Chronicle.isValidId("x".repeat(64)));
        // Valid ids are lowercase and at most 64 characters long; null, empty, a capital, a hyphen
        // or 65 characters fail.
        for (String bad : new String[] {null, "", "Fog", "a-b", "x".repeat(65)}) assertFalse(Chronicle.isValidId(bad));
        // An invalid id is answered as already found even after the reset, so find does not record
        // it.
        assertEquals("Fog was already found", command("chronicle find Fog"));

        ChronicleState state = new ChronicleState();
        UUID id = UUID.randomUUID();
        for (int i = 0; i < 512; i++) assertTrue(state.add(id, "p" + i));
        // The 513th id, p512, is refused with false and the set stays at 512.
        assertFalse(state.add(id, "p512"));
        assertEquals(512, state.found(id).size());
    }

    @Test
    void savedDataSkipsABadPlayerIdAndInvalidPages() {
        UUID id = UUID.randomUUID();
        class_2499 pages = new class_2499();
        List.of("fog", "Not Valid", "day_112").forEach(page -> pages.add(class_2519.method_23256(page)));
        class_2487 players = new class_2487();
        players.method_10566("not-a-uuid", pages.method_10707());
        players.method_10566(id.toString(), pages);
        class_2487 tag = new class_2487();
        tag.method_10566("players", players);
        ChronicleState state = ChronicleState.fromNbt(tag, null);
        // fromNbt skips the key that is not a UUID and the invalid page, and keeps fog and day_112
        // in their stored order.
        assertEquals(List.of("fog", "day_112"), List.copyOf(state.found(id)));
        // Writing back with method_75 stores only the one valid player.
        assertEquals(1, state.method_75(new class_2487(), null).method_10562("players").method_10541().size());
    }

    @Test
    void thePayloadRoundTripDropsInvalidIds() {
        class_2540 buf = new class_2540();
        ChronicleSync.STREAM_CODEC.encode(buf, new ChronicleSync(new LinkedHashSet<>(List.of("fog", "Bad Id", "day_112")), "Bad Id"));
        // Decoding keeps only the valid ids in the set and gives null for the invalid second
        // field.
        assertEquals(new ChronicleSync(Set.of("fog", "day_112"), null), ChronicleSync.STREAM_CODEC.decode(buf));
    }
}
