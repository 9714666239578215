/*
 * Tests the ossuary carving recipe type and the lock on bone-staff crafting recipes, using the
 * server, player and client inherited from StartedGame. A @BeforeAll step writes a world data pack
 * holding three malformed carving recipes and one shapeless crafting recipe, then reloads
 * resources. The first test can then check that the malformed recipes never load, and the staff
 * and lock tests use the plain recipe as a crafting recipe that needs no unlocking. The small
 * helpers build item stacks, compare stacks by item id, count what the player holds and read the
 * last slot packet the client received.
 */
package com.garnorio.graveyard.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.gui.OssuaryScreen;
import com.garnorio.graveyard.gui.OssuaryScreenHandler;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGRecipeTypes;
import com.garnorio.graveyard.util.StaffRecipeLock;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2653;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9129;
import net.minecraft.class_9696;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Ossuary carving and the locked bone-staff recipes, in the started game. */
class CarvingAndStaffRecipesTest extends StartedGame {
    /**
     * Item ids in namespace:path form, as stack() and is() expect.
     */
    private static final String BONES = "minecraft:bone_block", LEANING = "graveyard:leaning_skeleton", DISPLAY = "graveyard:bone_display",
            STAFF = "graveyard:red_bone_staff";

    /** A world data pack: carving recipes to be refused and a plain crafting recipe. */
    @BeforeAll
    static void dataPack() throws IOException {
        // The pack sits in the world's datapacks folder so the reload below reads it. Each recipe
        // file name is the id the tests later look up through recipe() and Graveyard.id.
        Path pack = server.getWorldDir().resolve("datapacks/test"), recipes = Files.createDirectories(pack.resolve("data/graveyard/recipe"));
        Files.writeString(pack.resolve("pack.mcmeta"), "{}");
        // Written out by hand because carving() always adds an ingredient, and this recipe must
        // lack one.
        Files.writeString(recipes.resolve("no_ingredient.json"), "{\"type\":\"graveyard:ossuary_carving\",\"result\":\"" + DISPLAY + "\",\"count\":1}");
        // This recipe and the one below, like the one above, must be refused at load; the first
        // test checks that their ids are absent.
        Files.writeString(recipes.resolve("air_result.json"), carving("minecraft:air", 1));
        Files.writeString(recipes.resolve("no_count.json"), carving(DISPLAY, 0));
        // Turns one hanging skeleton into a bone display. The staff test crafts it without
        // unlocking anything, and the lock test reuses its recipe value under other ids.
        Files.writeString(recipes.resolve("test_plain.json"), shapeless(DISPLAY, "graveyard:hanging_skeleton"));
        // Without this reload the files on disk are not read into the recipe manager.
        server.reloadResources();
    }

    /**
     * The ingredient is always a bone block; count is written as given, so 0 reaches the codec
     * unchanged and is rejected there.
     */
    private static String carving(String result, int count) {
        return "{\"type\":\"graveyard:ossuary_carving\",\"ingredient\":{\"item\":\"" + BONES + "\"},\"result\":\"" + result + "\",\"count\":" + count + "}";
    }

    private static String shapeless(String result, String items) {
        return "{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"" + items + "\"}],\"result\":{\"id\":\"" + result + "\"}}";
    }

    private static class_1799 stack(String id) {
        // Looks id up through class_7923.field_41178 and wraps the found item in a fresh
        // class_1799.
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(id)));
    }

    private static class_8786<?> recipe(String name) {
        // orElseThrow makes a recipe that did not load fail the test at the lookup rather than
        // later.
        return server.method_3772().method_8130(Graveyard.id(name)).orElseThrow();
    }

    /** How many of the item the player has in the main inventory. */
    private static int held(String id) {
        int count = 0;
        // Reads slots 0 to 35; each stack of the item adds its size, and any other stack adds 0.
        for (int slot = 0; slot < 36; slot++) count += is(player.method_31548().method_5438(slot), id) ? player.method_31548().method_5438(slot).method_7947() : 0;
        return count;
    }

    private static boolean is(class_1799 stack, String id) {
        // A null id means the stack must be empty; otherwise only the item is compared, through a
        // fresh stack built for id, so the count is ignored.
        return id == null ? stack.method_7960() : stack.method_31574(stack(id).method_7909());
    }

    private static boolean holds(class_1703 screen, int slot, String id) {
        // slot indexes the handler's own slot list, field_7761, not the player's inventory.
        return is(screen.field_7761.get(slot).method_7677(), id);
    }

    private static class_2653 told() {
        // The newest slot packet the client has received; get throws if none has arrived yet.
        List<class_2653> updates = client.method_1562().slotUpdates;
        return updates.get(updates.size() - 1);
    }

    @Test
    void theOssuaryOffersItsCarvingsAndTakingOneUsesOneInput() {
        // Comes from the mod's own data, not the test pack, so it is present even before the
        // pack's reload.
        class_8786<?> leaning = recipe("leaning_skeleton_from_ossuary_carving");
        assertTrue(leaning.comp_1933().method_8118() && is(leaning.comp_1933().method_17447(), LEANING));
        // The id is passed as the assertion message so a failure names the recipe that slipped
        // through.
        for (String bad : List.of("no_ingredient", "air_result", "no_count")) assertTrue(server.method_3772().method_8130(Graveyard.id(bad)).isEmpty(), bad);

        // The hand is emptied first so that using the block does not depend on a held item; the
        // hit point is the middle of the block's top at y 65.
        class_2338 pos = new class_2338(3, 64, 3);
        server.method_30002().method_8501(pos, TGBlocks.OSSUARY.get().method_9564());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        class_3965 hit = new class_3965(new class_243(3.5, 65, 3.5), class_2350.field_11036, pos, false);
        // The casts below fail if anything other than the ossuary handler and screen was opened.
        assertEquals(class_1269.field_21466, player.field_13974.method_14262(player, server.method_30002(), class_1799.field_8037, class_1268.field_5808, hit));
        OssuaryScreenHandler ossuary = (OssuaryScreenHandler) player.field_7512;
        OssuaryScreen screen = (OssuaryScreen) client.field_1755;
        class_1799 bones = stack(BONES);
        // Two bone blocks, so the first take leaves one (the carving is still offered) and the
        // second take empties the input.
        bones.method_7939(2);
        // The player's placing of the input, on both sides
        client.field_1724.field_7512.field_7761.get(0).method_7673(bones.method_7972());
        // The server slot gets bones itself, not a copy, so bones.method_7947() below shows what
        // taking a result consumed.
        ossuary.field_7761.get(0).method_7673(bones);
        client.tick();
        List<class_2960> offered = ossuary.getAvailableRecipes().stream().map(class_8786::comp_1932).toList();
        // One widget per offered recipe, in the same order; the indexOf lookup below relies on
        // that order.
        assertTrue(offered.size() == 4 && screen.widgets.size() == 4);
        // Nothing sits in output slot 1 before a pick, and method_7604 with 4, one past the last
        // widget index, returns false.
        assertTrue(holds(ossuary, 1, null) && !ossuary.method_7604(player, 4));
        class_339 button = screen.widgets.get(offered.indexOf(leaning.comp_1932()));
        // Clicks at the button's own x and y with mouse button 0; the click must be handled and
        // must fill slot 1.
        assertTrue(screen.method_25402(button.method_46426(), button.method_46427(), 0) && holds(ossuary, 1, LEANING));

        // Counted before the take, because the player may already hold leaning skeletons.
        int before = held(LEANING);
        assertTrue(is(ossuary.method_7601(player, 1), LEANING));
        assertEquals(before + 1, held(LEANING));
        // One bone block was used: 2 became 1. One remains, so the same carving is offered again
        // in slot 1.
        assertTrue(bones.method_7947() == 1 && holds(ossuary, 1, LEANING));
        // The second take uses the last bone block, which leaves both the input and the output
        // empty.
        ossuary.method_7601(player, 1);
        assertTrue(holds(ossuary, 0, null) && holds(ossuary, 1, null));
    }

    @Test
    void aStaffPatternCraftsNothingUntilItsRecipeIsInTheBook() {
        // Sync id 7 lets told() check that packets were addressed to this table.
        class_1714 table = new class_1714(7, player.method_31548());
        for (int slot : new int[] {1, 5, 9}) table.field_7761.get(slot).method_7673(stack("graveyard:ominous_bone_staff_fragment"));
        table.field_7761.get(3).method_7673(stack("graveyard:vial_of_blood"));
        // Locked, the pattern yields nothing, and the client was told that slot 0 of handler 7 is
        // empty.
        assertTrue(holds(table, 0, null));
        assertTrue(told().syncId() == 7 && told().slot() == 0 && told().stack().method_7960());

        // Unlocks the staff recipe in the player's recipe book.
        player.method_14253().method_14876(recipe("red_bone_staff"));
        // The vial is set again because the result is only worked out anew when a grid slot
        // changes.
        table.field_7761.get(3).method_7673(stack("graveyard:vial_of_blood"));
        assertTrue(holds(table, 0, STAFF) && is(told().stack(), STAFF));
        // Taking the staff uses one of each ingredient. The single fragments and the vial are all
        // gone, so slots 1 and 3 end up empty.
        assertEquals(1, table.method_7601(player, 0).method_7947());
        assertEquals(1, held(STAFF));
        assertTrue(holds(table, 1, null) && holds(table, 3, null));

        // With the grid otherwise empty after the take, one hanging skeleton matches the pack's
        // shapeless recipe.
        table.field_7761.get(9).method_7673(stack("graveyard:hanging_skeleton"));
        assertTrue(holds(table, 0, DISPLAY));
    }

    @Test
    void theCarvingSerializerReadsItsFieldsAndSendsThemInOrder() {
        // No group key, so method_8112 is empty; count 3 becomes the output stack size.
        OssuaryRecipe recipe = parse(carving(DISPLAY, 3)).getOrThrow();
        assertTrue(recipe.method_8112().isEmpty() && recipe.getOutput().method_7947() == 3);
        // Matching depends only on the input: a bone block matches and a bone display does not.
        assertTrue(recipe.method_8115(new class_9696(stack(BONES)), server.method_30002()));
        assertFalse(recipe.method_8115(new class_9696(stack(DISPLAY)), server.method_30002()));
        // Each of the three invalid shapes fails with its own message, checked by a fragment of
        // the text.
        assertTrue(parse(carving(DISPLAY, 0)).error().orElseThrow().message().contains("Value must be positive"));
        assertTrue(parse(carving("minecraft:air", 1)).error().orElseThrow().message().contains("must not be air"));
        assertTrue(parse("{\"result\":\"" + DISPLAY + "\",\"count\":1}").error().orElseThrow().message().contains("No key ingredient"));

        class_9129 buf = new class_9129();
        // substring(1) drops carving()'s opening brace so that the group key is spliced in front
        // of its fields. The recipe is then encoded and decoded through the stream codec on a
        // single buffer.
        TGRecipeTypes.OSSUARY_CARVING_SERIALIZER.get().method_56104().encode(buf, parse("{\"group\":\"bones\"," + carving(DISPLAY, 2).substring(1)).getOrThrow());
        OssuaryRecipe sent = TGRecipeTypes.OSSUARY_CARVING_SERIALIZER.get().method_56104().decode(buf);
        // One compare covers group, count and item: the output stack prints as its count followed
        // by its item id.
        assertEquals("bones 2 " + DISPLAY, sent.method_8112() + " " + sent.getOutput());
        assertTrue(sent.method_8115(new class_9696(stack(BONES)), server.method_30002()));
    }

    private static DataResult<OssuaryRecipe> parse(String json) {
        // Returns the DataResult so that tests can read either the value or the error.
        return TGRecipeTypes.OSSUARY_CARVING_SERIALIZER.get().method_53736().codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json));
    }

    @Test
    void theLockHoldsGraveyardRecipesWhoseIdEndsInBoneStaffUntilUnlocked() {
        // The plain recipe's value is reused under other ids, so in each case below only the id
        // differs.
        class_8786<?> plain = recipe("test_plain");
        for (String staff : List.of("white", "black", "red")) assertTrue(StaffRecipeLock.isStaffRecipe(recipe(staff + "_bone_staff")), staff);
        for (String id : List.of("graveyard:red_bone_staff", "minecraft:red_bone_staff", "graveyard:bone_staff", "graveyard:bone_staff_fragment")) {
            // Only graveyard:red_bone_staff is expected to count. The minecraft namespace fails,
            // and so do bone_staff and bone_staff_fragment, so containing bone_staff somewhere in
            // the path is not enough.
            assertEquals(id.equals("graveyard:red_bone_staff"), StaffRecipeLock.isStaffRecipe(new class_8786<>(class_2960.method_12829(id), plain.comp_1933())), id);
        }

        class_1714 table = new class_1714(8, player.method_31548());
        // Slot 0 is the result slot; its inventory, field_7871, is cast to class_1731 to set the
        // recipe it reports.
        class_1735 result = table.field_7761.get(0);
        ((class_1731) result.field_7871).method_7662(new class_8786<>(Graveyard.id("locked_bone_staff"), plain.comp_1933()));
        // A bone display is placed in the result by hand, under a graveyard id ending in
        // _bone_staff.
        result.field_7871.method_5447(0, stack(DISPLAY));
        // While that locked recipe is set, the result cannot be taken.
        assertFalse(result.method_7674(player));
        // The take returns an empty stack, and grid slot 1 remains takeable, so only the result
        // slot is held back.
        assertTrue(table.method_7601(player, 0).method_7960() && table.field_7761.get(1).method_7674(player));
        ((class_1731) result.field_7871).method_7662(plain);
        // The same stack becomes takeable once the recipe is the plain one.
        assertTrue(result.method_7674(player));
    }
}
