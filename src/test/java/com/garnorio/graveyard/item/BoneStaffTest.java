/*
 * Tests the white bone staff and its ghouling in the shared server overworld. It drives them
 * through player.field_13974, with method_14262 against a block and method_14256 for a plain use,
 * and uses method_7287 to apply a held item to the ghouling. Outcomes are read from the action
 * result, the last overlay message via said(), the staff via LegacyItemData, and the owner,
 * dimension, position and sitting flag that GhoulingBindings keeps per ghouling. Before each test
 * the player is reset at (0.5, 0, 0.5) with slot 0 selected. summon then uses a fresh staff on a
 * block and returns the ghouling found by the UUID written to the staff.
 */
package com.garnorio.graveyard.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.entities.GhoulingBindings;
import com.garnorio.graveyard.entities.GhoulingEntity;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bone staff and its ghouling, each branch from the game's own calls on the staff and the ghouling. */
class BoneStaffTest extends StartedGame {
    private static class_3218 world;

    @BeforeAll
    static void ground() {
        world = server.method_30002();
        for (int x = -40; x <= 440; x++) {
            // Places field_10340 at y -1 for z -12 to 12, but only where x is at most 40 or at
            // least 390. This gives a patch round the origin and a far patch round x = 400, with
            // nothing between them.
            for (int z = -12; z <= 12; z++) if (x <= 40 || x >= 390) world.method_8501(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
        }
    }

    @BeforeEach
    void stand() {
        player.method_5814(0.5, 0, 0.5);
        player.method_24830(true);
        player.method_5660(false);
        player.method_31548().field_7545 = 0;
        tick(21);
        // The 21 ticks pass before the overlay is cleared, so said() sees only this test's
        // messages.
        player.overlay.clear();
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The staff's last word to the player, without its "entity.graveyard.ghouling." prefix. */
    private static String said() {
        List<class_2561> overlay = player.overlay;
        // Returns "" when nothing was shown. For example, "entity.graveyard.ghouling.spawn" comes
        // back as "spawn".
        return overlay.isEmpty() ? "" : overlay.get(overlay.size() - 1).getString().replace("entity.graveyard.ghouling.", "");
    }

    private static class_1799 hold(int slot, class_1799 stack) {
        player.method_31548().method_5447(slot, stack);
        player.method_31548().field_7545 = slot;
        return stack;
    }

    /**
     * Hits the field_11036 face of block (x, -1, z) at (x + 0.5, 0, z + 0.5). The first test shows
     * the ghouling then stands at that point, (3.5, 0, 0.5) for x = 3 and z = 0.
     */
    private static class_1269 useOn(class_3222 user, int x, int z) {
        return user.field_13974.method_14262(user, world, user.method_6047(), class_1268.field_5808,
                new class_3965(new class_243(x + 0.5, 0, z + 0.5), class_2350.field_11036, new class_2338(x, -1, z), false));
    }

    /** After the staff's cooldown, the player looks at the middle of the entity and uses the staff. */
    private static void useAt(class_1297 target) {
        tick(11);
        // The vector runs from the eyes to the target raised by half its height. Yaw is atan2(-dx,
        // dz) in degrees and pitch is -atan2(dy, horizontal distance); a target straight along +x
        // gives yaw -90.
        class_243 d = target.method_19538().method_1023(0, -target.method_17682() / 2, 0).method_1020(player.method_33571());
        player.method_36456((float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350)));
        player.method_36457((float) -Math.toDegrees(Math.atan2(d.field_1351, Math.hypot(d.field_1352, d.field_1350))));
        player.field_13974.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    private static GhoulingEntity summon(class_1799 staff, int x, int z) {
        hold(0, staff);
        useOn(player, x, z);
        GhoulingEntity ghouling = (GhoulingEntity) world.method_14190(LegacyItemData.ghoulingUuid(staff));
        tick(21);
        return ghouling;
    }

    private static class_1799 staff() {
        return new class_1799(TGItems.WHITE_BONE_STAFF.get());
    }

    @Test
    void anUnboundStaffSummonsAGhoulingBoundToItsUser() {
        class_1799 staff = hold(0, staff());
        // The first use gives field_5812 and the spawn message. A second use 11 ticks later, with
        // the ghouling alive, gives field_5811.
        assertEquals(class_1269.field_5812, useOn(player, 3, 0));
        assertEquals("spawn", said());
        GhoulingEntity ghouling = (GhoulingEntity) world.method_14190(LegacyItemData.ghoulingUuid(staff));
        assertEquals(new class_243(3.5, 0, 0.5), ghouling.method_19538());
        assertEquals(player.method_5667(), LegacyItemData.ownerUuid(staff));
        assertEquals(player.method_5667(), GhoulingBindings.get(world).get(ghouling.method_5667()).owner());
        tick(11);
        assertEquals(class_1269.field_5811, useOn(player, 3, 0));
        // A second player with a random UUID only gets obey. That player's overlay is read whole,
        // so the prefix stays.
        class_3222 other = new class_3222(server, world);
        other.method_5826(UUID.randomUUID());
        other.method_31548().method_5447(0, staff);
        useOn(other, 3, 0);
        assertEquals("entity.graveyard.ghouling.obey", other.overlay.get(0).getString());
        // Killing the ghouling removes its binding, and the next use brings respawn instead of
        // spawn.
        ghouling.method_5643(class_1282.of("generic", null), 100);
        assertNull(GhoulingBindings.get(world).get(ghouling.method_5667()));
        useOn(player, 4, 0);
        assertEquals("respawn", said());
    }

    @Test
    void holdingUseDrawsTheGhoulingInAndUsingOnABlockReleasesIt() {
        class_1799 staff = staff();
        GhoulingEntity ghouling = summon(staff, 3, 2);
        useAt(ghouling);
        // Holding use for 31 ticks stores the ghouling: the entity is removed, the staff reports
        // stored and method_7886, and soul_draw plays.
        tick(31);
        assertEquals("stored", said());
        assertTrue(ghouling.method_31481() && LegacyItemData.isStored(staff) && staff.method_7909().method_7886(staff));
        assertTrue(world.sounds.stream().anyMatch(sound -> sound.sound().toString().equals("graveyard:entity.ghouling.soul_draw")));
        List<class_2561> tooltip = new ArrayList<>();
        staff.method_7909().method_7851(staff, class_1792.class_9635.field_51353, tooltip, null);
        assertEquals("item.graveyard.bone_staff.stored[entity.graveyard.ghouling]", tooltip.get(0).getString());
        player.method_6075();
        tick(21);
        // While the ghouling is stored, an aimed use only says resting. A block use releases the
        // same UUID at (6.5, 0, 2.5).
        useAt(player);
        assertEquals("resting", said());
        tick(11);
        useOn(player, 6, 2);
        assertEquals("released", said());
        GhoulingEntity released = (GhoulingEntity) world.method_14190(ghouling.method_5667());
        assertEquals(new class_243(6.5, 0, 2.5), released.method_19538());
        assertFalse(LegacyItemData.isStored(staff));
    }

    @Test
    void aShortUseTogglesSittingAndAnAimedUseOrdersAttacksAndCollecting() {
        class_1799 staff = staff();
        GhoulingEntity ghouling = summon(staff, 3, -3);
        useAt(ghouling);
        tick(3);
        // Released after 3 ticks, the use counts as short and toggles sitting, which
        // GhoulingBindings records too.
        player.method_6075();
        assertEquals("sit", said());
        assertTrue(ghouling.isSitting() && GhoulingBindings.get(world).get(ghouling.method_5667()).sitting());
        class_1309 foe = TGEntities.CORRUPTED_VINDICATOR.get().method_5883(world);
        foe.method_5814(-6.5, 0, -6.5);
        world.method_8649(foe);
        // Aiming at the foe makes it the ghouling's method_5968 target and ends sitting; 200 ticks
        // are allowed for the kill.
        useAt(foe);
        assertEquals("kill", said());
        assertSame(foe, ghouling.method_5968());
        assertFalse(ghouling.isSitting());
        tick(200);
        assertFalse(foe.method_5805());
        class_1542 nugget = new class_1542(world, 2.5, 0, -9.5, new class_1799(class_1802.field_8397));
        world.method_8649(nugget);
        tick(20);
        useAt(nugget);
        // Without a coffin, collecting is refused with no_coffin. Once method_7287 with the
        // sarcophagus gives one, the same aimed use is accepted.
        assertEquals("no_coffin", said());
        hold(1, new class_1799(TGItems.SARCOPHAGUS.get()));
        assertEquals(class_1269.field_5812, player.method_7287(ghouling, class_1268.field_5808));
        hold(0, staff);
        useAt(nugget);
        assertEquals("collect", said());
        tick(80);
        assertTrue(nugget.method_31481());
        class_2487 nbt = new class_2487();
        ghouling.method_5647(nbt);
        // The nugget ends up as the first compound (tag type 10) in the ghouling's saved Coffin
        // list.
        assertEquals("minecraft:gold_nugget", nbt.method_10554("Coffin", 10).method_10602(0).method_10558("id"));
    }

    @Test
    void sneakUseCallsTheGhoulingAndAFarOneFollows() {
        class_1799 staff = staff();
        GhoulingEntity ghouling = summon(staff, 3, 5);
        player.method_5814(33.5, 0, 5.5);
        // From 30 blocks away, the ghouling reaches the player's exact position within 41 ticks.
        tick(41);
        assertEquals(player.method_19538(), ghouling.method_19538());
        useAt(ghouling);
        // Using and releasing at once sits it. One tick after the player moves to x = 400.5,
        // method_14190 no longer finds it.
        player.method_6075();
        assertTrue(GhoulingBindings.get(world).get(ghouling.method_5667()).sitting());
        player.method_5814(400.5, 0, 5.5);
        tick(1);
        assertNull(world.method_14190(ghouling.method_5667()));
        // A sneaking use aimed at the player calls it: within 2 ticks it is at the player again
        // and no longer sits.
        player.method_5660(true);
        useAt(player);
        assertEquals("call", said());
        tick(2);
        assertEquals(player.method_19538(), ghouling.method_19538());
        assertFalse(ghouling.isSitting());
        ghouling.method_31472();
        // With the ghouling gone, the call reports lost after 201 ticks and gave_up after 200
        // more, and the staff then counts 5 fetch misses.
        useAt(player);
        tick(201);
        assertEquals("lost", said());
        player.method_5660(false);
        tick(200);
        assertEquals("gave_up", said());
        assertEquals(5, LegacyItemData.fetchMisses(staff));
    }

    @Test
    void aStaffWhoseBondTheGhoulingRefusesForgetsIt() {
        class_1799 first = staff();
        GhoulingEntity ghouling = summon(first, 3, 8);
        class_1799 second = hold(1, staff());
        // Using a second staff on the ghouling rebinds it to that staff. The first staff, used
        // again, says forgotten and loses its bond and owner.
        assertEquals(class_1269.field_5812, player.method_7287(ghouling, class_1268.field_5808));
        assertEquals("rebound", said());
        assertTrue(ghouling.acceptsStaff(second) && !ghouling.acceptsStaff(first));
        hold(0, first);
        useAt(ghouling);
        assertEquals("forgotten", said());
        assertTrue(BoneStaffItem.isUnbound(first) && LegacyItemData.ownerUuid(first) == null);
    }

    @Test
    void theBindingsSurviveASaveAndARestartAndTheOldMappingIsReadOnce(@TempDir Path fresh) throws Exception {
        GhoulingEntity ghouling = summon(staff(), 3, -8);
        server.save();
        // A new MinecraftServer on the saved directory reads back the owner, dimension key, block
        // position (3, 0, -8) and sitting false.
        GhoulingBindings.Binding after = GhoulingBindings.get(new MinecraftServer(server.getWorldDir()).method_30002()).get(ghouling.method_5667());
        assertEquals(new GhoulingBindings.Binding(player.method_5667(), world.method_27983(), new class_2338(3, 0, -8), false), after);
        UUID old = UUID.randomUUID();
        Files.createDirectories(fresh.resolve("world"));
        // The legacy file holds one line of "ghouling UUID:owner UUID". Once it is read and saved,
        // a later server finds the owner even after the file is deleted.
        Files.writeString(fresh.resolve("world/graveyardGhoulingUUIDmapping.txt"), old + ":" + player.method_5667() + "\n");
        MinecraftServer legacy = new MinecraftServer(fresh.resolve("world"));
        assertEquals(player.method_5667(), GhoulingBindings.get(legacy.method_30002()).get(old).owner());
        legacy.save();
        Files.delete(fresh.resolve("world/graveyardGhoulingUUIDmapping.txt"));
        assertEquals(player.method_5667(), GhoulingBindings.get(new MinecraftServer(fresh.resolve("world")).method_30002()).get(old).owner());
    }

    @Test
    void aGhoulingTooHeavyForTheStaffIsRefusedAndOnlyACoffinedOneGathersOnItsOwn() {
        class_1799 staff = staff();
        GhoulingEntity ghouling = summon(staff, -8, 0);
        // With ghoulingCollectsItems off, a coffined ghouling leaves a nugget two blocks away
        // untouched for 40 ticks.
        Graveyard.getConfig().booleanEntries.put("ghoulingCollectsItems", false);
        class_1542 loose = new class_1542(world, -9.5, 0, 0.5, new class_1799(class_1802.field_8397));
        world.method_8649(loose);
        hold(1, new class_1799(TGItems.SARCOPHAGUS.get()));
        player.method_7287(ghouling, class_1268.field_5808);
        tick(40);
        assertFalse(loose.method_31481());
        Graveyard.getConfig().booleanEntries.put("ghoulingCollectsItems", true);
        for (int i = 0; i < 27; i++) {
            class_1799 heavy = new class_1799(class_1802.field_8397);
            class_2487 junk = new class_2487();
            junk.method_10582("junk", "x".repeat(60000));
            // Each of the 27 nuggets carries a 60000-character string under field_49628; within
            // 150 ticks the coffin is full.
            heavy.method_57379(class_9334.field_49628, class_9279.method_57456(junk));
            world.method_8649(new class_1542(world, -8.5, 0, 0.5, heavy));
        }
        tick(150);
        assertTrue(ghouling.isCoffinFull());
        class_1542 spare = new class_1542(world, -14.5, 0, -9.5, new class_1799(class_1802.field_8397));
        world.method_8649(spare);
        hold(0, staff);
        useAt(spare);
        // A full coffin refuses a collect order with coffin_full. Drawing the ghouling in fails
        // with too_heavy, and it stays alive with the staff empty.
        assertEquals("coffin_full", said());
        useAt(ghouling);
        tick(31);
        player.method_6075();
        assertEquals("too_heavy", said());
        assertTrue(ghouling.method_5805() && !LegacyItemData.isStored(staff));
    }

    @Test
    void theGhoulingJoinsItsOwnersFightsButSparesTheOwnersMinions() {
        GhoulingEntity ghouling = summon(staff(), 10, 10);
        GhoulingEntity sibling = summon(staff(), 12, 10);
        player.method_7324(sibling);
        // Hitting the sibling, which has the same owner, gives the ghouling no target; hitting the
        // foe makes the foe its target.
        tick(4);
        assertNull(ghouling.method_5968());
        class_1309 foe = TGEntities.CORRUPTED_VINDICATOR.get().method_5883(world);
        foe.method_5814(14.5, 0, 8.5);
        world.method_8649(foe);
        player.method_7324(foe);
        tick(4);
        assertSame(foe, ghouling.method_5968());
    }
}
