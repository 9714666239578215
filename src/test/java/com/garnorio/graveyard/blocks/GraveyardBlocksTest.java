/*
 * Exercises the mod's blocks in the shared started game. Blocks are set straight into the server
 * world, and the player acts on them through the interaction manager and block breaking. The tests
 * read back states, dropped class_1542 entities, world events, and the particles and screen the
 * client recorded. Each test works at its own coordinates, because the world persists between
 * tests.
 */
package com.garnorio.graveyard.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.blockentities.GravestoneBlockEntity;
import com.garnorio.graveyard.gui.GravestoneScreen;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGItems;
import com.garnorio.graveyard.init.TGParticles;

import java.util.List;
import java.util.OptionalLong;
import java.util.function.Supplier;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The graveyard blocks as the started game registers and uses them. */
class GraveyardBlocksTest extends StartedGame {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static final class_2350 UP = class_2350.field_11036, DOWN = class_2350.field_11033;
    private static final class_1268 HAND = class_1268.field_5808;

    /**
     * Needed because tests leave these flags changed: the breaking and sarcophagus loops end with
     * field_7477 true, and the bone display test leaves field_7476 false.
     */
    @BeforeEach
    void survival() {
        player.method_31549().field_7477 = false;
        player.method_31549().field_7476 = true;
    }

    private static class_3218 world() {
        return server.method_30002();
    }

    private static class_2680 at(class_2338 pos) {
        return world().method_8320(pos);
    }

    private static void set(class_2338 pos, class_2680 state) {
        world().method_8501(pos, state);
    }

    private static class_2680 state(String id) {
        return class_7923.field_41175.method_10223(Graveyard.id(id)).method_9564();
    }

    /**
     * A null supplier means an empty hand. The stack is put in the main hand and also passed to
     * the call. The class_3965 has a null first argument, so only the side and the block position
     * are given.
     */
    private static class_1269 use(Supplier<class_1792> item, class_2338 pos, class_2350 side) {
        class_1799 stack = item == null ? class_1799.field_8037 : new class_1799(item.get());
        player.method_6122(HAND, stack);
        return player.field_13974.method_14262(player, world(), stack, HAND, new class_3965(null, side, pos, false));
    }

    /**
     * Counts the class_1542 entities in pos's box, grown by 3 on each side, whose stack holds
     * block.method_8389(). Other items lying nearby do not change the count.
     */
    private static long drops(class_2338 pos, class_2248 block) {
        return world().method_8390(class_1542.class, new class_238(pos).method_1014(3), item -> item.method_6983().method_7909() == block.method_8389()).size();
    }

    @Test
    void tallDecorationsStandOrHangWithTheirOtherHalfAndTurn() {
        class_2338 ground = new class_2338(0, 64, 20), ceiling = new class_2338(4, 70, 20);
        set(ground, STONE);
        set(ground.method_10086(2), class_2246.field_10382.method_9564());
        // The field_10382 block set at ground+2 is where the upper half lands; the assert below
        // expects that half WATERLOGGED and the lower one, placed in air, not.
        use(TGItems.LEANING_SKELETON, ground, UP);
        class_2680 lower = at(ground.method_10084()), upper = at(ground.method_10086(2));
        assertEquals(List.of(class_2756.field_12607, false, class_2756.field_12609, true), List.of(lower.method_11654(TallDeco.HALF),
                lower.method_11654(TallDecoBlock.WATERLOGGED), upper.method_11654(TallDeco.HALF), upper.method_11654(TallDecoBlock.WATERLOGGED)));
        assertEquals(List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035), List.of(lower.method_11654(TallDecoBlock.FACING),
                lower.method_26186(class_2470.field_11463).method_11654(TallDecoBlock.FACING), lower.method_26185(class_2415.field_11300).method_11654(TallDecoBlock.FACING)));

        set(ceiling, STONE);
        use(TGItems.HANGING_SKELETON, ceiling, DOWN);
        assertEquals(class_2756.field_12609, at(ceiling.method_10074()).method_11654(TallDeco.HALF));
        assertEquals(class_2756.field_12607, at(ceiling.method_10087(2)).method_11654(TallDeco.HALF));
        // Breaks the ceiling STONE itself, not a skeleton half. Both halves must then go, and
        // exactly one HANGING_SKELETON item must drop.
        player.field_13974.method_14266(ceiling);
        assertTrue(at(ceiling.method_10074()).method_26215() && at(ceiling.method_10087(2)).method_26215());
        assertEquals(1, drops(ceiling, TGBlocks.HANGING_SKELETON.get()));
    }

    @Test
    void withoutRoomOrSolidGroundNothingIsPlaced() {
        class_2338 ground = new class_2338(8, 64, 20), ceiling = new class_2338(10, 70, 20), bones = new class_2338(12, 64, 20);
        set(ground.method_10086(2), STONE);
        set(ceiling, STONE);
        set(ceiling.method_10087(2), STONE);
        set(bones, TGBlocks.BONE_DISPLAY.get().method_9564());
        set(ground, STONE);
        // Each use must be refused with field_5814. The leaning skeleton has STONE at ground+2,
        // where its upper half would go. The hanging one has STONE at ceiling-2, its lower half's
        // place. The third use targets a BONE_DISPLAY instead of STONE.
        assertEquals(List.of(class_1269.field_5814, class_1269.field_5814, class_1269.field_5814), List.of(use(TGItems.LEANING_SKELETON, ground, UP),
                use(TGItems.HANGING_SKELETON, ceiling, DOWN), use(TGItems.LEANING_SKELETON, bones, UP)));
    }

    @Test
    void breakingTheUpperHalfDropsTheLowerOnesItemOnlyInSurvival() {
        for (boolean creative : new boolean[] {false, true}) {
            // Survival runs at x 14 and creative at x 30, so the second run's drop count cannot
            // see the first run's item, which lies at most 3 blocks from its own ground.
            class_2338 ground = new class_2338(creative ? 30 : 14, 64, 20);
            set(ground, STONE);
            use(TGItems.LEANING_SKELETON, ground, UP);
            // Set only after placing, so only the breaking happens under the creative flag.
            player.method_31549().field_7477 = creative;
            player.field_13974.method_14266(ground.method_10086(2));
            assertTrue(at(ground.method_10084()).method_26215() && at(ground.method_10086(2)).method_26215());
            assertEquals(creative ? 0 : 1, drops(ground, TGBlocks.LEANING_SKELETON.get()));
            // In survival the last entry of world().events is at the lower half; in creative it is
            // the one before last, so creative breaking records one more entry after it.
            assertEquals(ground.method_10084(), world().events.get(world().events.size() - (creative ? 2 : 1)).pos());
        }
    }

    @Test
    void aBoneDisplayTakesItsPositionsVariantAndAnEmptyHandCyclesIt() {
        class_2338 ground = new class_2338(0, 64, 24), pos = ground.method_10084();
        set(ground, STONE);
        use(TGItems.VARIANT_BONE_DISPLAY, ground, UP);
        // floorMod keeps the result in 0..3 even for a negative method_15371 value; for example,
        // -5 gives 3.
        int variant = Math.floorMod(class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10260()), 4);
        assertEquals(variant, at(pos).method_11654(VariantBoneDisplayBlock.VARIANT));
        assertEquals(class_2350.field_11035, at(pos).method_26185(class_2415.field_11300).method_11654(BoneDisplayBlock.FACING));
        use(null, pos, UP);
        player.method_31549().field_7476 = false;
        use(null, pos, UP);
        // Only one step is allowed between the two uses (3 wraps to 0). So the first use, with
        // field_7476 still true, must leave the variant as it was, and only the second must
        // advance it.
        assertEquals((variant + 1) % 4, at(pos).method_11654(VariantBoneDisplayBlock.VARIANT));
    }

    @Test
    void plainBlocksPickWhatTheySayAndTheirDoorsOpenAsIronOnes() {
        for (String pick : List.of("grass_block", "moss_block", "stone", "deepslate")) {
            // method_9574 of each tg_ block must give an item whose id path is the name without
            // tg_; for example, tg_moss_block gives moss_block.
            class_1799 picked = state("tg_" + pick).method_26204().method_9574(world(), class_2338.field_10980, state("tg_" + pick));
            assertEquals(pick, class_7923.field_41178.method_10221(picked.method_7909()).method_12832());
        }
        for (String id : List.of("tg_door", "tg_trapdoor", "charred_door")) {
            // x is 20 plus the id length, so the blocks sit at 27, 31 and 32.
            class_2338 pos = new class_2338(20 + id.length(), 64, 24);
            set(pos, state(id));
            // Only the two ids ending in _door get a field_12609 half set above them; the trapdoor
            // stays a single block.
            if (id.endsWith("_door")) set(pos.method_10084(), state(id).method_11657(TallDeco.HALF, class_2756.field_12609));
            use(null, pos, UP);
            assertEquals(id.equals("charred_door"), at(pos).method_11654(class_2741.field_12537));
            // An empty hand must turn field_12537 true only for charred_door, and then for both
            // its halves; for the trapdoor the && makes this check plain false.
            assertEquals(id.equals("charred_door"), id.endsWith("_door") && at(pos.method_10084()).method_11654(class_2741.field_12537));
        }
    }

    @Test
    void mossShowsFogAndHandParticlesAtTheConfiguredRarity() {
        class_1937 world = client.field_1687;
        class_2680 moss = TGBlocks.TG_MOSS_BLOCK.get().method_9564();
        class_5819 random = class_5819.method_43049(7);
        // Clears particles left by earlier tests on the shared client world.
        world.particles.clear();
        for (int tick = 0; tick < 10000; tick++) moss.method_26204().method_9496(moss, world, class_2338.field_10980, random);
        long fog = world.particles.stream().filter(p -> p.type() == TGParticles.GRAVEYARD_FOG_PARTICLE).count(), all = world.particles.size();
        // With seed 7 over 10000 calls, fog must fall between 61 and 139 and other particles
        // between 21 and 59, about one call in a hundred and a few in a thousand.
        assertTrue(fog > 60 && fog < 140 && all - fog > 20 && all - fog < 60, fog + " of " + all);
        world.particles.clear();
        world.method_8501(class_2338.field_10980.method_10084(), STONE);
        for (int tick = 0; tick < 10000; tick++) moss.method_26204().method_9496(moss, world, class_2338.field_10980, random);
        // With STONE right above the moss, only hand particles may appear; allMatch also passes if
        // none appear.
        assertTrue(world.particles.stream().allMatch(p -> p.type() == TGParticles.GRAVEYARD_HAND_PARTICLE));
    }

    @Test
    void aGravestoneIsEditedInItsScreenAndTheServerStoresTheEditorsText() {
        class_2338 pos = new class_2338(0, 64, 32), debris = new class_2338(4, 64, 32);
        set(pos, TGBlocks.GRAVESTONE.get().method_9564());
        assertEquals(class_1269.field_21466, use(null, pos, UP));
        GravestoneScreen screen = assertInstanceOf(GravestoneScreen.class, client.field_1755);
        "Here lies".chars().forEach(chr -> screen.method_25400((char) chr, 0));
        // Key 257 moves typing to the next line, as the stored second line S shows; closing the
        // screen then hands the text on.
        screen.method_25404(257, 0, 0);
        screen.method_25400('S', 0);
        screen.method_25419();
        // A second class_2877 from the client with other lines must not replace the text, so the
        // stored lines stay those typed in the screen.
        client.method_1562().method_52787(new class_2877(pos, true, "Not", "the", "editor", ""));
        GravestoneBlockEntity stone = (GravestoneBlockEntity) world().method_8321(pos);
        assertEquals(List.of("Here lies", "S"), List.of(stone.message(true, 0).getString(), stone.message(true, 1).getString()));

        set(debris, state("smoldering_debris"));
        player.field_13987.method_14364(new class_2693(debris, true));
        // The class_2693 for smoldering_debris must not open a screen on the client; the
        // gravestone screen was already closed above.
        assertNull(client.field_1755);
    }

    /**
     * Clears the client's particles, runs the client for the given number of ticks and counts the
     * field_23114 particles, which the altar test takes as marked spots.
     */
    private static long hints(int ticks) {
        client.field_1687.particles.clear();
        for (int tick = 0; tick < ticks; tick++) client.tick();
        return client.field_1687.particles.stream().filter(p -> p.type() == class_2398.field_23114).count();
    }

    @Test
    void aFragmentInHandAtNightMarksFreeSpotsAroundAnUnbloodiedAltar() {
        class_2338 altar = new class_2338(100, 64, 100);
        // Lays a 21 by 21 STONE floor at y 63 from 90 to 110 on x and z, centred on the altar. i %
        // 21 steps x and i / 21 steps z, so i = 22 lands at 91, 91.
        for (int i = 0; i < 441; i++) set(new class_2338(90 + i % 21, 63, 90 + i / 21), STONE);
        set(altar, TGBlocks.ALTAR.get().method_9564());
        client.field_1724.method_5814(102, 64, 100);
        world().method_29959(18000);
        player.method_6122(HAND, class_1799.field_8037);
        assertEquals(0, hints(4));
        player.method_6122(HAND, new class_1799(TGItems.OMINOUS_BONE_STAFF_FRAGMENT.get()));
        assertEquals(24, hints(5));
        set(altar.method_10079(class_2350.field_11043, 7), STONE);
        assertEquals(9, hints(4));
        world().method_29959(6000);
        assertEquals(0, hints(4));
        // A dimension built from OptionalLong.of(6000) brings the 9 hints back at world time 6000,
        // where the OVERWORLD gave 0. So the check depends on the dimension, not on world time
        // alone; OVERWORLD is put back right after.
        world().dimension = new class_2874(OptionalLong.of(6000));
        assertEquals(9, hints(4));
        world().dimension = class_2874.OVERWORLD;
        assertEquals(0, hints(1));
        world().method_29959(18000);
        set(altar, at(altar).method_11657(AltarBlock.BLOODY, true));
        // Once BLOODY is true, no hint appears even over 20 ticks at time 18000.
        assertEquals(0, hints(20));
    }

    @Test
    void aSarcophagusIsSetWithoutNeighbourUpdates() {
        // An upper half with no lower half. Placing a block right under it shows whether
        // neighbours were updated: an update is expected to change this orphan.
        class_2680 orphan = TGBlocks.LEANING_SKELETON.get().method_9564().method_11657(TallDeco.HALF, class_2756.field_12609);
        for (Supplier<class_1792> item : List.of(TGItems.SARCOPHAGUS, TGItems.TG_STONE)) {
            class_2338 ground = new class_2338(item == TGItems.SARCOPHAGUS ? 0 : 4, 64, 36);
            set(ground, STONE);
            set(ground.method_10086(2), orphan);
            use(item, ground, UP);
            // The orphan must survive the sarcophagus but not the normally placed TG_STONE under
            // it.
            assertEquals(item == TGItems.SARCOPHAGUS, at(ground.method_10086(2)) == orphan);
        }
        // The head lies one block along the foot's FACING; breaking the foot (survival) or the head (creative) takes both, one item at most.
        for (boolean creative : new boolean[] {false, true}) {
            // The survival run at x 0 reuses the sarcophagus the first loop placed on (0, 64, 36),
            // so only the creative run at x 8 places one.
            class_2338 foot = new class_2338(creative ? 8 : 0, 65, 36);
            set(foot.method_10074(), STONE);
            if (creative) use(TGItems.SARCOPHAGUS, foot.method_10074(), UP);
            class_2338 head = foot.method_10093(at(foot).method_11654(LongDecoBlock.FACING));
            assertEquals(List.of(at(foot).method_11657(LongDecoBlock.PART, class_2742.field_12560), class_2350.field_11043),
                    List.of(at(head), at(foot).method_26185(class_2415.field_11300).method_11654(LongDecoBlock.FACING)));
            player.method_31549().field_7477 = creative;
            player.field_13974.method_14266(creative ? head : foot);
            assertTrue(at(foot).method_26215() && at(head).method_26215());
            assertEquals(creative ? 0 : 1, drops(foot, TGBlocks.SARCOPHAGUS.get()));
        }
    }
}
