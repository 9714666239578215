/*
 * Drives the smoldering wood blocks in the shared started game. Blocks are set along x at y 64, z
 * 0, and items are used on them through the server's interaction manager. The tests read back
 * SMOLDERING, item damage and counts, the sounds and particles the world recorded, and the
 * advancements done() reports. One test calls the state's method_55780 on the client world
 * directly, to see what the client does by itself. Particle sampling uses a fixed seed, so its
 * results repeat from run to run.
 */
package com.garnorio.graveyard.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

import org.junit.jupiter.api.Test;

/** The overrun-village blocks as the started game registers and uses them. */
class SmolderingWoodTest extends StartedGame {
    private static final class_1268 HAND = class_1268.field_5808;
    /**
     * The 23 ids that must each exist as a block and an item and be in the mod's group.
     */
    private static final List<String> BLOCKS = List.of("charred_planks", "charred_log", "scorched_planks", "scorched_log",
            "smoldering_debris", "charred_stairs", "charred_slab", "charred_fence", "charred_fence_gate", "charred_door",
            "charred_trapdoor", "scorched_stairs", "scorched_slab", "scorched_fence", "scorched_fence_gate", "scorched_door",
            "scorched_trapdoor", "charred_wood", "stripped_charred_log", "stripped_charred_wood", "scorched_wood",
            "stripped_scorched_log", "stripped_scorched_wood");

    private static class_2680 state(String id) {
        return class_7923.field_41175.method_10223(Graveyard.id(id)).method_9564();
    }

    private static class_1937 world() {
        return server.method_30002();
    }

    /**
     * Every block sits at y 64, z 0; tests keep their x values at least two apart.
     */
    private static class_2338 place(int x, class_2680 state) {
        class_2338 pos = new class_2338(x, 64, 0);
        world().method_8501(pos, state);
        return pos;
    }

    private static class_3965 hit(class_2338 pos) {
        // The hit point is the top face's centre; for example, (4, 64, 0) gives (4.5, 65, 0.5)
        // with side field_11036.
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
    }

    /** A player using the stack in the main hand on the block, as the server's interaction manager runs it. */
    private static class_1269 use(class_1799 stack, class_2338 pos) {
        player.method_6122(HAND, stack);
        return player.field_13974.method_14262(player, world(), stack, HAND, hit(pos));
    }

    private static boolean lit(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_11654(SmolderingWood.SMOLDERING);
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Calls method_9496 40 times with seed 7 and returns the distinct particle types. The state is
     * re-read on each call, so the block's current state is sampled.
     */
    private static Set<class_2394> displayTicks(class_1937 world, class_2338 pos) {
        world.particles.clear();
        class_5819 random = class_5819.method_43049(7);
        for (int i = 0; i < 40; i++) {
            world.method_8320(pos).method_26204().method_9496(world.method_8320(pos), world, pos, random);
        }
        return world.particles.stream().map(class_1937.Particle::type).collect(Collectors.toSet());
    }

    @Test
    void flintAndSteelLightsCharredPlanksAndAShovelPutsThemOut() {
        class_2338 pos = place(0, state("charred_planks"));
        // Cleared first, because the later asserts expect done() to hold exactly the advancements
        // this test earns.
        player.method_14236().field_41735.clear();
        assertEquals(0, world().method_8320(pos).method_26213());
        class_1799 flint = new class_1799(class_1802.field_8884);
        assertEquals(class_1269.field_21466, use(flint, pos));
        assertTrue(lit(world(), pos));
        // method_26213 goes from 0 when unlit to 3 when lit, and smoldering_debris below also
        // gives 3.
        assertEquals(3, world().method_8320(pos).method_26213());
        assertEquals(1, flint.method_7919());
        assertEquals(Set.of("ignite_smoldering"), done());
        assertEquals(class_3417.field_15145, last(world().sounds).sound());

        class_1799 shovel = new class_1799(class_1802.field_8699);
        assertEquals(class_1269.field_21466, use(shovel, pos));
        assertFalse(lit(world(), pos));
        assertEquals(1, shovel.method_7919());
        assertEquals(Set.of("ignite_smoldering", "extinguish_smoldering"), done());
        assertEquals(class_3417.field_15102, last(world().sounds).sound());
    }

    @Test
    void theOverrunVillageBlockSetIsRegisteredWithItsItemsGroupEntityAndProcessors() {
        List<class_1792> items = BLOCKS.stream().map(id -> class_7923.field_41178.method_17966(Graveyard.id(id)).orElseThrow()).toList();
        BLOCKS.forEach(id -> assertTrue(class_7923.field_41175.method_17966(Graveyard.id(id)).isPresent(), id));
        // The group under graveyard:group lists stacks; their items must include all 23 from
        // BLOCKS.
        List<class_1792> group = class_7923.field_44687.method_17966(Graveyard.id("group")).orElseThrow().method_47313().stream()
                .map(class_1799::method_7909).toList();
        assertTrue(group.containsAll(items));

        class_2338 debris = place(2, state("smoldering_debris"));
        class_2586 entity = world().method_8321(debris);
        assertEquals(class_7923.field_41181.method_17966(Graveyard.id("smoldering_debris_block_entity")).orElseThrow(), entity.method_11017());
        assertEquals(3, world().method_8320(debris).method_26213());

        class_2338 log = place(4, state("charred_log").method_11657(class_2741.field_12496, class_2350.field_11034.method_10166())
                .method_11657(SmolderingWood.SMOLDERING, true));
        class_1799 axe = new class_1799(class_1802.field_8475);
        // The log lies along the axis of field_11034 and is lit. The axe use must give
        // stripped_charred_log with the same axis, still lit, and cost one point of damage.
        use(axe, log);
        assertEquals(state("stripped_charred_log").method_11657(class_2741.field_12496, class_2350.field_11034.method_10166())
                .method_11657(SmolderingWood.SMOLDERING, true), world().method_8320(log));
        assertEquals(1, axe.method_7919());
    }

    @Test
    void eachItemLightsOrPutsOutOnlyInItsOwnCase() {
        class_2338 pos = place(6, state("scorched_planks"));
        // An axe on scorched_planks answers field_5811 and lights nothing.
        assertEquals(class_1269.field_5811, use(new class_1799(class_1802.field_8475), pos));
        assertFalse(lit(world(), pos));

        // Two charges, so one remains: lighting with them uses up an item instead of adding
        // damage.
        class_1799 charges = new class_1799(class_1802.field_8814, 2);
        use(charges, pos);
        assertTrue(lit(world(), pos));
        assertEquals(1, charges.method_7947());
        assertEquals(class_3417.field_15013, last(world().sounds).sound());
        class_1799 flint = new class_1799(class_1802.field_8884);
        // Flint on wood that is already lit answers field_5811 and takes no damage.
        assertEquals(class_1269.field_5811, use(flint, pos));
        assertEquals(0, flint.method_7919());

        class_1799 bucket = new class_1799(class_1802.field_8705);
        use(bucket, pos);
        assertFalse(lit(world(), pos));
        assertEquals(0, bucket.method_7919());
        assertEquals(1, bucket.method_7947());
        // After the bucket has put the wood out, the shovel has nothing to put out and answers
        // field_5811.
        assertEquals(class_1269.field_5811, use(new class_1799(class_1802.field_8699), pos));

        // With field_7477 set, lighting again leaves the charges at 1; the flag is cleared at once
        // so the later steps run as before.
        player.method_31549().field_7477 = true;
        use(charges, pos);
        player.method_31549().field_7477 = false;
        assertTrue(lit(world(), pos));
        assertEquals(1, charges.method_7947());

        // With field_7476 cleared, the shovel is refused and the wood stays lit; the flag is
        // restored right after.
        player.method_31549().field_7476 = false;
        assertEquals(class_1269.field_5811, use(new class_1799(class_1802.field_8699), pos));
        player.method_31549().field_7476 = true;
        assertTrue(lit(world(), pos));
    }

    @Test
    void theClientOnlyPlaysTheSoundAndShowsTheEffects() {
        class_1937 world = client.field_1687;
        class_2338 pos = new class_2338(8, 64, 0);
        world.method_8501(pos, state("charred_fence"));
        class_1799 flint = new class_1799(class_1802.field_8884);
        // On the client the flint answers SUCCESS and plays the same field_15145 sound as on the
        // server, but neither lights the block nor damages the flint.
        assertEquals(class_9062.SUCCESS, world.method_8320(pos).method_55780(flint, world, client.field_1724, HAND, hit(pos)));
        assertFalse(lit(world, pos));
        assertEquals(0, flint.method_7919());
        assertEquals(class_3417.field_15145, last(world.sounds).sound());
        assertEquals(Set.of(), displayTicks(world, pos));

        world.method_8501(pos, world.method_8320(pos).method_11657(SmolderingWood.SMOLDERING, true));
        world.particles.clear();
        // The client's shovel use leaves the block lit but records six field_11251 particles.
        world.method_8320(pos).method_55780(new class_1799(class_1802.field_8699), world, client.field_1724, HAND, hit(pos));
        assertTrue(lit(world, pos));
        assertEquals(6, world.particles.stream().filter(particle -> particle.type() == class_2398.field_11251).count());

        // Lit wood shows four particle types. With ashParticles false, only two remain; the
        // finally puts true back for later tests.
        assertEquals(Set.of(class_2398.field_11237, class_2398.field_11239, class_2398.field_22247, class_2398.field_23956), displayTicks(world, pos));
        Graveyard.getConfig().booleanEntries.put("ashParticles", false);
        try {
            assertEquals(Set.of(class_2398.field_11237, class_2398.field_11239), displayTicks(world, pos));
        } finally {
            Graveyard.getConfig().booleanEntries.put("ashParticles", true);
        }
    }

    @Test
    void waterKeepsTheWoodFromSmoldering() {
        class_2338 wet = place(10, state("charred_stairs").method_11657(class_2741.field_12508, true));
        // Wood whose field_12508 is true refuses flint with field_5811.
        assertEquals(class_1269.field_5811, use(new class_1799(class_1802.field_8884), wet));
        assertFalse(lit(world(), wet));

        class_2338 pos = place(12, state("charred_trapdoor").method_11657(SmolderingWood.SMOLDERING, true));
        class_2680 lit = world().method_8320(pos);
        // method_10311 is called with the fluid state of field_15910. It must answer true and
        // leave the trapdoor unlit, with field_12508 true.
        assertTrue(((SmolderingTrapdoorBlock) lit.method_26204()).method_10311(world(), pos, lit, class_3612.field_15910.method_15785()));
        assertEquals(lit.method_11657(SmolderingWood.SMOLDERING, false).method_11657(class_2741.field_12508, true), world().method_8320(pos));
        world().method_8501(pos, world().method_8320(pos).method_11657(SmolderingWood.SMOLDERING, true));
        // Even forced back to SMOLDERING, the trapdoor with field_12508 true shows no particles.
        assertEquals(Set.of(), displayTicks(world(), pos));
    }

    @Test
    void doorHalvesGoTogetherAndAWaterPotionPutsOutWhatItLandsBeside() {
        class_2680 door = state("charred_door");
        class_2338 lower = place(14, door);
        world().method_8501(lower.method_10084(), door.method_11657(class_2741.field_12533, class_2756.field_12609));
        // Lighting the field_12609 half must light the half below it as well.
        use(new class_1799(class_1802.field_8884), lower.method_10084());
        assertTrue(lit(world(), lower) && lit(world(), lower.method_10084()));

        class_2338 ground = new class_2338(20, 63, 0);
        class_2338 beside = place(21, state("charred_slab").method_11657(SmolderingWood.SMOLDERING, true));
        class_2338 far = place(23, state("charred_slab").method_11657(SmolderingWood.SMOLDERING, true));
        player.method_14236().field_41735.clear();
        // The class_1686 is made to hit the top of (20, 63, 0). The slab next to it at x 21 is put
        // out and the one at x 23 stays lit, and the put-out slab earns extinguish_smoldering.
        new class_1686(world(), player).method_24920(hit(ground));
        assertFalse(lit(world(), beside));
        assertTrue(lit(world(), far));
        assertEquals(Set.of("extinguish_smoldering"), done());
    }
}
