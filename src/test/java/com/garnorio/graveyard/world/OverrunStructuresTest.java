/*
 * Tests structure pieces placed through class_3781 pool elements and their processor lists: the
 * graveyard:ruin processor with its terrain and dry modes, its settings codec, the processors that
 * remove waterlogging, and pool aliases on jigsaw blocks. Each run builds a fresh class_3218 over
 * a 16 by 16 grass layer at y 63 and generates a template there. place() then reads the non-air
 * blocks from y 62 to 71 into a Blocks map, so two runs with equal maps placed the same blocks.
 * The world's seed drives the ruin's randomness: the same seed must give the same map and another
 * seed a different one.
 */
package com.garnorio.graveyard.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.blocks.LongDecoBlock;
import com.garnorio.graveyard.blocks.SmolderingWood;
import com.garnorio.graveyard.blocks.TallDeco;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGOverrunVillage;
import com.garnorio.graveyard.world.processors.RuinProcessor;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.*;
import net.minecraft.class_3499.class_3501;

import org.junit.jupiter.api.Test;

/** Pieces placed by the stand-in game's pool element, through their processor lists and the woven mixin. */
class OverrunStructuresTest extends StartedGame {
    /**
     * Origin for most placements; template offsets are added to it, so template (4,1,1) lands at
     * (8,65,5).
     */
    private static final class_2338 AT = p(4, 64, 4);
    /**
     * RUIN is left unclosed so callers can append settings and the closing brace; DROP adds
     * on_ground.
     */
    private static final String RUIN = "{\"processor_type\":\"graveyard:ruin\"", DROP = RUIN + ",\"on_ground\":true";
    private static final class_2746 EAST = class_2741.field_12487, WEST = class_2741.field_12527, WET = class_2741.field_12508;
    private static final class_2680 AIR = class_2246.field_10124.method_9564(), COBBLE = class_2246.field_10445.method_9564(),
            PLANKS = class_2246.field_10161.method_9564(), WATER = class_2246.field_10382.method_9564(), FENCE = class_2246.field_10620.method_9564();

    /** The non-air blocks of a world region. */
    private static class Blocks extends HashMap<class_2338, class_2680> {
    }

    private static class_2338 p(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    private static class_3501 at(int x, int y, int z, class_2680 state) {
        // Template entries carry no block-entity data.
        return new class_3501(p(x, y, z), state, null);
    }

    private static <T extends Comparable<T>> class_2680 w(class_2680 state, class_2769<T> property, T value) {
        return state.method_11657(property, value);
    }

    /** Cobblestone floor, log corners, cobblestone and plank walls, stair roof; a door, a bed, water, fences. */
    private static List<class_3501> house() {
        var cells = new Blocks();
        for (int x = 0; x < 7; x++) for (int y = 0; y < 6; y++) for (int z = 0; z < 7; z++) {
            boolean edge = x % 6 == 0 || z % 6 == 0;
            cells.put(p(x, y, z), y == 0 ? COBBLE : y < 4 && x % 6 == 0 && z % 6 == 0 ? class_2246.field_10431.method_9564()
                    : y == 1 && edge ? COBBLE : y < 5 && (edge || y == 4) ? PLANKS : y == 5 && !edge ? class_2246.field_10563.method_9564() : AIR);
        }
        // The door and bed are placed as matched pairs of halves, which the turned-ruin test
        // checks are never left alone.
        class_2680 door = class_2246.field_10149.method_9564(), bed = w(class_2246.field_10069.method_9564(), class_2741.field_12481, class_2350.field_11035);
        cells.put(p(3, 1, 0), door);
        cells.put(p(3, 2, 0), w(door, class_2741.field_12533, class_2756.field_12609));
        cells.put(p(1, 1, 3), bed);
        cells.put(p(1, 1, 4), w(bed, class_2741.field_12483, class_2742.field_12560));
        cells.put(p(5, 1, 5), WATER);
        // Placed at AT, this waterlogged fence lands at (8,65,5) and the water at (9,65,9); the
        // dry test looks at exactly those two spots.
        cells.put(p(4, 1, 1), w(w(FENCE, EAST, true), WET, true));
        cells.put(p(5, 1, 1), w(FENCE, WEST, true));
        List<class_3501> infos = new ArrayList<>();
        // Air cells become template entries too, so placing the house writes air inside it.
        cells.forEach((pos, state) -> infos.add(new class_3501(pos, state, null)));
        return infos;
    }

    private static class_3218 world(long seed) {
        class_3218 world = new class_3218(server);
        world.seed = seed;
        // Grass at y 63 over x and z 0 to 15 is the ground that every piece stands on or drops to.
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) world.method_8501(p(x, 63, z), class_2246.field_10219.method_9564());
        return world;
    }

    private static class_3218 raised() {
        class_3218 world = world(0);
        // One block of higher ground under the middle of a fence row placed from x 5 to 7.
        world.method_8501(p(6, 64, 6), COBBLE);
        return world;
    }

    private static class_3781 element(List<class_3501> template, String... processors) {
        // The processor objects are joined into one processors list and parsed as a processor
        // list.
        return new class_3781(new class_3499(template), class_5497.parse("{\"processors\":[" + String.join(",", processors) + "]}"));
    }

    private static Blocks place(class_3218 world, class_2338 pos, List<class_3501> template, String... processors) {
        return place(world, pos, class_2470.field_11467, template, processors);
    }

    private static Blocks place(class_3218 world, class_2338 pos, class_2470 turn, List<class_3501> template, String... processors) {
        // Generation is bounded to x and z 0 to 15 at any height, yet only y 62 to 71 is read back
        // below; the house at y 64 reaches y 69.
        element(template, processors).generate(world, pos, pos, turn, new class_3341(0, -64, 0, 15, 319, 15), class_9822.APPLY_WATERLOGGING);
        var placed = new Blocks();
        for (int x = 0; x < 16; x++) for (int y = 62; y < 72; y++) for (int z = 0; z < 16; z++) {
            if (!world.method_8320(p(x, y, z)).method_26215()) placed.put(p(x, y, z), world.method_8320(p(x, y, z)));
        }
        return placed;
    }

    private static Blocks ruin(long seed, String settings) {
        // ruin(0, "") places the house with RUIN + "}", that is, the ruin processor with only its
        // defaults.
        return place(world(seed), AT, house(), RUIN + settings + "}");
    }

    private static long count(Blocks placed, class_2248 block) {
        return placed.values().stream().filter(state -> state.method_27852(block)).count();
    }

    private static boolean has(class_2680 state, class_2746 property) {
        return state.method_28498(property) && state.method_11654(property);
    }

    @Test
    void theHouseBecomesARuinOfItsSeed() {
        Blocks house = place(world(0), AT, house()), ruin = ruin(0, "");
        // Layers y 4 and 5 of the house lie at y 68 and 69, and some of them are missing from the
        // ruin, while the ruin also has blocks where the house had none.
        assertTrue(house.keySet().stream().anyMatch(pos -> pos.method_10264() >= 68 && !ruin.containsKey(pos)));
        assertTrue(ruin.keySet().stream().anyMatch(pos -> !house.containsKey(pos)));
        assertTrue(count(ruin, class_2246.field_23869) > 0);
        assertEquals(2, count(ruin, TGOverrunVillage.SMOLDERING_DEBRIS.get()));
        assertTrue(ruin.values().stream().noneMatch(state -> has(state, WET)));
        // A second build with seed 0 must match exactly, and seed 7 must differ.
        assertEquals(ruin, ruin(0, ""));
        assertNotEquals(ruin, ruin(7, ""));

        // With smolder_chance 1, at least one block carries SMOLDERING.
        assertTrue(ruin(0, ",\"smolder_chance\":1").values().stream().anyMatch(state -> has(state, SmolderingWood.SMOLDERING)));
        // The flag is cleared in the finally block so that a failing build does not leave it off
        // for later tests.
        Graveyard.getConfig().booleanEntries.put("smolderingBlocksInVillages", false);
        Blocks quenched, capped;
        try {
            quenched = ruin(0, ",\"smolder_chance\":1");
            capped = ruin(10, "");
        } finally {
            Graveyard.getConfig().booleanEntries.remove("smolderingBlocksInVillages");
        }
        // With the flag off, neither debris nor smoldering blocks appear, even at smolder_chance
        // 1.
        assertEquals(0, count(quenched, TGOverrunVillage.SMOLDERING_DEBRIS.get()));
        assertTrue(quenched.values().stream().noneMatch(state -> has(state, SmolderingWood.SMOLDERING)));
        // Seed 10's two embers took their heaps' top slabs; quenched, the slabs are back on them.
        Blocks lit = ruin(10, "");
        // Finds debris positions that have nothing above them when lit but have a block above them
        // in the quenched seed-10 build; there must be two.
        assertEquals(2, lit.keySet().stream().filter(pos -> lit.get(pos).method_27852(TGOverrunVillage.SMOLDERING_DEBRIS.get())
                && !lit.containsKey(pos.method_10084()) && capped.containsKey(pos.method_10084())).count());
    }

    @Test
    void aTurnedRuinTurnsItsRemainsAndLeavesNoLoneHalves() {
        // Keeps only template layers y 0 and 1, the floor and the first wall layer with the door
        // and bed bottoms.
        var low = house().stream().filter(info -> info.comp_1341().method_10264() < 2).toList();
        for (long seed = 0; seed < 12; seed++) {
            // Collapse and burning are off, so only the remains and the turn vary across seeds 0
            // to 11.
            Blocks ruin = place(world(seed), p(10, 64, 4), class_2470.field_11463, low, RUIN + ",\"collapse\":false,\"burn_chance\":0,"
                    + "\"floor_remains\":\"minecraft:planks\",\"max_floor_remains\":16,\"max_long_remains\":16}");
            ruin.forEach((pos, state) -> {
                // Horizontal sides whose neighbour passes method_26234; a side outside the map
                // counts as air.
                var full = List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039).stream()
                        .filter(side -> ruin.getOrDefault(pos.method_10093(side), AIR).method_26234(null, pos)).toList();
                // A foot has its head one block along FACING; a bone display faces away from its wall, a lying log points at it.
                if (state.method_28498(LongDecoBlock.PART) && state.method_11654(LongDecoBlock.PART) == class_2742.field_12557) {
                    // The head must be the same state with PART switched, found one block along
                    // FACING.
                    assertEquals(w(state, LongDecoBlock.PART, class_2742.field_12560), ruin.get(pos.method_10093(state.method_11654(LongDecoBlock.FACING))));
                }
                if (state.method_27852(TGBlocks.BONE_DISPLAY.get())) assertTrue(full.contains(state.method_11654(LongDecoBlock.FACING).method_10153()), pos + "");
                // Logs on the field_11052 axis are skipped; any other log needs a full neighbour
                // along its own axis.
                if (state.method_27852(TGOverrunVillage.CHARRED_LOG.get()) && state.method_11654(class_2741.field_12496) != class_2350.class_2351.field_11052) {
                    assertTrue(full.stream().anyMatch(side -> side.method_10166() == state.method_11654(class_2741.field_12496)), pos + "");
                }
                if (state.method_28498(TallDeco.HALF) && state.method_11654(TallDeco.HALF) == class_2756.field_12607) {
                    // A lower half must have the matching upper half directly above.
                    assertEquals(w(state, TallDeco.HALF, class_2756.field_12609), ruin.get(pos.method_10084()));
                }
            });
        }
    }

    @Test
    void terrainModesDressDropAndDry() {
        List<class_3501> street = new ArrayList<>();
        // Entry x goes to (x / 3, 0, x % 3), forming a 9 by 3 strip; for example, x 7 gives
        // (2,0,1).
        for (int x = 0; x < 27; x++) street.add(at(x / 3, 0, x % 3, class_2246.field_10194.method_9564()));
        // With follows_terrain and litter, the strip gets field_10253 or field_28685, and
        // field_10359 as well.
        var dressed = place(world(0), p(3, 63, 6), street, RUIN + ",\"follows_terrain\":true,\"litter_chance\":0.3}");
        assertTrue(count(dressed, class_2246.field_10253) + count(dressed, class_2246.field_28685) > 0);
        assertTrue(count(dressed, class_2246.field_10359) > 0);
        // On the house, follows_terrain alone places exactly what no processor places.
        assertEquals(place(world(0), AT, house()), place(world(0), AT, house(), RUIN + ",\"follows_terrain\":true}"));

        // A fence row dropped onto ground one higher under its middle; a post on its end.
        var fences = List.of(at(0, 0, 0, w(FENCE, EAST, true)),
                at(1, 0, 0, w(w(FENCE, EAST, true), WEST, true)), at(2, 0, 0, w(FENCE, WEST, true)), at(2, 1, 0, FENCE));
        // Dropped from y 66, each column lands on its own ground. The middle fence sits on the
        // raised block at y 65 and keeps only EAST. The post now at (7,65,6) connects WEST to it,
        // and the end fence at (7,64,6) loses WEST.
        var dropped = place(raised(), p(5, 66, 6), fences, DROP + "}");
        assertEquals(List.of(FENCE, w(FENCE, EAST, true), FENCE, w(FENCE, WEST, true)),
                List.of(dropped.get(p(5, 64, 6)), dropped.get(p(6, 65, 6)), dropped.get(p(7, 64, 6)), dropped.get(p(7, 65, 6))));
        var unit = place(raised(), p(5, 66, 6), fences, DROP + ",\"as_unit\":true}");
        // as_unit keeps the piece's shape: each entry is found unchanged at its template offset
        // from (5,64,6).
        for (class_3501 fence : fences) assertEquals(fence.comp_1342(), unit.get(fence.comp_1341().method_10081(p(5, 64, 6))));
        class_2680 deco = new LongDecoBlock(class_4970.class_2251.method_9637().method_22488()).method_9564();
        var pair = List.of(at(0, 0, 0, deco), at(1, 0, 0, w(deco, LongDecoBlock.PART, class_2742.field_12560)));
        // A two-part deco block dropped on flat ground keeps both parts. On raised ground, where
        // the halves would land at different heights, neither part is placed.
        assertEquals(2, count(place(world(0), p(5, 66, 6), pair, DROP + "}"), deco.method_26204()));
        assertEquals(0, count(place(raised(), p(5, 66, 6), pair, DROP + "}"), deco.method_26204()));

        Blocks plain = place(world(0), AT, house()), dried = place(world(0), AT, house(), RUIN + ",\"dry\":\"only\"}");
        // dry "only" turns the water at (9,65,9) into field_37576.
        assertEquals(class_2246.field_37576.method_9564(), dried.remove(p(9, 65, 9)));
        assertTrue(has(plain.remove(p(8, 65, 5)), WET) && !has(dried.remove(p(8, 65, 5)), WET));
        plain.remove(p(9, 65, 9));
        // Once the water spot and the wet fence are set aside, the maps are equal, so dry "only"
        // changes nothing else.
        assertEquals(plain, dried);
        // The default ruin keeps the house's one water block; dry "on" removes it.
        assertEquals(1, count(ruin(0, ""), class_2246.field_10382));
        assertEquals(0, count(ruin(0, ",\"dry\":\"on\""), class_2246.field_10382));
    }

    @Test
    void settingsDecodeWithDefaultsAndRanges() {
        for (String bad : List.of("{\"min_severity\":1.5}", "{\"max_floor_remains\":17}", "{\"dry\":\"sometimes\"}", "{\"litter\":3}",
                "{\"variant\":{\"char_stone\":[]}}", "{\"variant\":{\"stone_cap\":\"minecraft:nothing\"}}")) {
            // Each string is out of range or names something unknown, and must fail to decode; it
            // also serves as the failure message.
            assertTrue(RuinProcessor.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(bad)).error().isPresent(), bad);
        }
        // Seed 3 gives the same ruin with these keys as without them, so these values match what
        // absent keys decode to.
        assertEquals(ruin(3, ""), ruin(3, ",\"burn_chance\":0.5,\"dry\":\"off\",\"variant\":{\"rubble\":true}"));
    }

    @Test
    void poolElementHooks() {
        var piece = List.of(at(0, 0, 0, FENCE), at(1, 0, 0, w(FENCE, WET, true)), at(2, 0, 0, WATER));
        var placed = new ArrayList<List<class_2680>>();
        for (String type : List.of("", "remove_waterlogged", "remove_waterlogged_crypt")) {
            class_3218 world = world(0);
            // Water under the whole piece shows whether a processor also clears water it places
            // over.
            for (int x = 4; x < 7; x++) world.method_8501(p(x, 64, 4), WATER);
            var states = place(world, AT, piece, type.isEmpty() ? "" : "{\"processor_type\":\"graveyard:" + type + "\"}");
            // getOrDefault is needed because air is not stored in the map.
            placed.add(List.of(states.get(AT), states.get(p(5, 64, 4)), states.getOrDefault(p(6, 64, 4), AIR)));
        }
        class_2680 wet = w(FENCE, WET, true);
        // With no processor, both fences end up wet. remove_waterlogged dries them, and
        // remove_waterlogged_crypt also leaves air where the water block was.
        assertEquals(List.of(List.of(wet, wet, WATER), List.of(FENCE, FENCE, WATER), List.of(FENCE, FENCE, AIR)), placed);

        class_2487 alias = new class_2487(), empty = new class_2487();
        alias.method_10582("pool", "graveyard:alias/houses");
        empty.method_10582("pool", "minecraft:empty");
        class_2680 jigsaw = class_2246.field_16540.method_9564();
        var jigsaws = List.of(new class_3501(p(0, 0, 0), jigsaw, alias), at(1, 0, 0, COBBLE), new class_3501(p(2, 0, 0), jigsaw, empty));
        String aliases = "{\"processor_type\":\"graveyard:pool_aliases\",\"aliases\":{\"graveyard:alias/houses\":\"graveyard:village/houses\"}}";
        var pools = new HashMap<class_2338, String>();
        // Two alias processors map the same alias to different pools, and only jigsaw entries come
        // back.
        for (var info : element(jigsaws, aliases, aliases.replace("village", "other")).method_16627(null, AT, class_2470.field_11467, class_5819.method_43049(1))) {
            pools.put(info.comp_1341(), info.comp_1343().method_10558("pool"));
        }
        // The first processor's mapping is the one reported, and the empty pool passes through;
        // the cobblestone is not listed.
        assertEquals(Map.of(AT, "graveyard:village/houses", p(6, 64, 4), "minecraft:empty"), pools);
        // The template's own tag still holds the alias after the call.
        assertEquals("graveyard:alias/houses", alias.method_10558("pool"));
    }
}
