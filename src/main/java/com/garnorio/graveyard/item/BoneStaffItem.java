/*
 * Spawns, binds, stores, releases and directs one Ghouling per staff, keeping all bond state in
 * the stack's data through LegacyItemData (owner, Ghouling uuid, bond id, stored Ghouling, pending
 * call deadline, miss count). Clicking a block releases a stored Ghouling or spawns a new one
 * under a fresh bond id. Using the staff in the air does one of three things: aiming at the bound
 * Ghouling starts a draw tracked in the static DRAWING map until method_7852 stores it, sneaking
 * calls it, and otherwise it is sent after an item or a living target in sight. method_7888 runs
 * on the owner's stack, expires pending calls and, every 40 ticks per player or on every tick
 * during a call, teleports the Ghouling over through fetch or adds a chunk ticket so it loads.
 * GhoulingBindings is updated after every spawn, release, rebind and fetch, and the copy of the
 * staff the Ghouling keeps is what acceptsStaff checks.
 */
package com.garnorio.graveyard.item;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.GhoulingBindings;
import com.garnorio.graveyard.entities.GhoulingEntity;
import com.garnorio.graveyard.entities.GraveyardMinionEntity;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGParticles;
import com.garnorio.graveyard.init.TGSounds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2709;
import net.minecraft.class_2770;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_4048;
import net.minecraft.class_5455;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class BoneStaffItem extends class_1792 {

    /**
     * Squared, so it compares directly with the squared distances from method_5858 and
     * method_1025; 24 * 24 = 576, about 24 blocks.
     */
    private static final double FETCH_DISTANCE_SQ = 24 * 24;

    // Cooldown applied after each use of the staff.
    private static final int USE_COOLDOWN_TICKS = 10;

    // Keeps the Ghouling's chunk loaded while it is being fetched.
    private static final class_3230<UUID> FETCH_TICKET = class_3230.method_20628(
            "graveyard_ghouling_fetch", UUID::compareTo, 60);
    // Unanswered automatic fetch attempts before the staff gives up.
    private static final int MAX_FETCH_MISSES = 5;

    // How many blocks below the owner a landing spot is searched for.
    private static final int MAX_LANDING_DROP = 8;

    // A call stays pending for ten seconds.
    private static final int CALL_TIMEOUT = 200;

    // How far an aimed-at item may be.
    private static final double ITEM_AIM_DISTANCE = 24.0;
    // Padding around an item's box when aiming at it.
    private static final double ITEM_AIM_MARGIN = 0.3;

    // Use ticks needed to draw a Ghouling into the staff.
    private static final int STORE_TICKS = 30;
    // How far away a bound Ghouling may still be drawn in.
    private static final double STORE_RANGE = 12.0;
    /**
     * 12 * 12 = 144, checked each draw tick against the squared distance between the Ghouling and
     * the player.
     */
    private static final double STORE_RANGE_SQ = STORE_RANGE * STORE_RANGE;
    // Use tick at which the draw sound starts.
    private static final int DRAW_SOUND_DELAY = 4;
    // A release before this many use ticks counts as a click that
    // toggles sitting.
    private static final int SIT_CLICK_TICKS = 8;

    /**
     * Byte budget passed to class_2505.method_53899 when fitsInStack reads a Ghouling's written
     * data back; a read that goes over it makes fitsInStack return false and the store is refused.
     */
    private static final long MAX_STORED_NBT = 1500000L;

    // The Ghouling a player is currently drawing, keyed by the
    // player's own UUID.
    private static final Map<UUID, UUID> DRAWING = new HashMap<>();

    /**
     * Set only on Ghoulings this item spawns fresh; a released Ghouling keeps whatever variant its
     * stored data carries.
     */
    private final byte ghoulVariant;

    /**
     * One item instance per variant; the settings set only method_7889(1).
     */
    public BoneStaffItem(final byte ghoulVariant) {
        super(new class_1792.class_1793().method_7889(1));
        this.ghoulVariant = ghoulVariant;
    }

    /**
     * Block click: the branch where field_9236 is set only predicts the outcome from the stack,
     * and the class_3218 branch repeats the owner check before it releases a stored Ghouling or
     * spawns a new one.
     */
    @Override
    public class_1269 method_7884(final class_1838 context) {
        final class_1937 world = context.method_8045();
        final class_2338 blockPos = context.method_8037();
        final class_1657 player = context.method_8036();
        final class_1799 stack = context.method_8041();

        // Changes nothing: a foreign owner gives field_5814, a bound staff with nothing stored
        // gives field_5811, and anything else gives field_5812.
        if (player != null && world.field_9236) {
            final UUID owner = LegacyItemData.ownerUuid(stack);
            if (owner != null && !owner.equals(player.method_5667())) {
                return class_1269.field_5814;
            }
            if (!isUnbound(stack) && !LegacyItemData.isStored(stack)) {
                return class_1269.field_5811;
            }
            return class_1269.field_5812;
        }

        if (player != null && world instanceof final class_3218 serverWorld) {
            final UUID owner = LegacyItemData.ownerUuid(stack);
            if (owner != null && !owner.equals(player.method_5667())) {
                player.method_7353(class_2561.method_43471(
                        "entity.graveyard.ghouling.obey"), true);
                return class_1269.field_5814;
            }

            // Worked out once so that release and spawn place the Ghouling at the same spot.
            final class_2338 spawnPos = spawnPosition(world, blockPos, context.method_8038());

            // A stored Ghouling takes precedence, so a staff holding one never spawns a second.
            if (LegacyItemData.isStored(stack)) {
                release(serverWorld, player, stack, spawnPos);
                player.method_7357().method_7906(this, USE_COOLDOWN_TICKS);
                return class_1269.field_5812;
            }

            // A bound Ghouling that still lives and accepts the staff
            // blocks spawning a new one.
            final UUID boundId = LegacyItemData.ghoulingUuid(stack);
            // Spawning is blocked when the bound id is still alive (loaded anywhere or still in
            // the bindings) and it is either not loaded as a GhoulingEntity or is loaded and
            // accepts this staff. rejectsStaff runs last and clears the bond when it returns true,
            // and the spawn then goes ahead. A dead bound Ghouling fails isAlive, so a replacement
            // is spawned.
            if (boundId != null && isAlive(serverWorld, boundId)
                    && (!(findLoaded(serverWorld, boundId) instanceof final GhoulingEntity bound)
                    || !rejectsStaff(bound, stack, player))) {
                return class_1269.field_5811;
            }

            // Each spawn writes a new random bond id to both the Ghouling and the stack, replacing
            // the staff's previous bond id.
            final GhoulingEntity ghouling = TGEntities.GHOULING.get().method_5883(world);
            ghouling.method_5725(spawnPos, 0.0F, 0.0F);
            ghouling.setOwner(player);
            ghouling.setVariant(ghoulVariant);
            final UUID bondId = UUID.randomUUID();
            ghouling.setBondId(bondId);

            // Read before the edit: the owner uuid is written only on the first bond, so a respawn
            // keeps the original owner and gets the respawn message instead.
            final boolean firstBond = LegacyItemData.ownerUuid(stack) == null;
            LegacyItemData.edit(stack, data -> {
                data.method_25927(LegacyItemData.GHOULING_UUID, ghouling.method_5667());
                data.method_25927(LegacyItemData.BOND_ID, bondId);
                if (firstBond) {
                    data.method_25927(LegacyItemData.OWNER_UUID, player.method_5667());
                }
            });

            if (firstBond) {
                player.method_7353(class_2561.method_43471(
                        "entity.graveyard.ghouling.spawn"), true);
            } else {
                player.method_7353(class_2561.method_43471(
                        "entity.graveyard.ghouling.respawn"), true);
            }

            // Staff and spawn preparation are set before method_8649 adds the entity, and the
            // bindings record is written only after it is in the world.
            ghouling.setStaff(stack);
            ghouling.prepareSpawn();
            world.method_8649(ghouling);
            ghouling.playSpawnSounds();
            GhoulingBindings.get(serverWorld).update(ghouling);
            player.method_7357().method_7906(this, USE_COOLDOWN_TICKS);
            return class_1269.field_5812;
        }

        // Reached only when the context has no player.
        return super.method_7884(context);
    }

    // Spawns inside the clicked block if it has no collision,
    // otherwise next to the clicked side.
    private static class_2338 spawnPosition(final class_1937 world, final class_2338 clicked,
            final class_2350 side) {
        // A block whose collision shape is empty (method_1110) is used directly; a solid one
        // shifts the spot one block toward the clicked side, so clicking the top of a solid block
        // spawns above it.
        return world.method_8320(clicked).method_26220(world, clicked).method_1110() ? clicked
                : clicked.method_10093(side);
    }

    // Shortens a look ray to the first block it hits.
    private static class_243 clipAtBlocks(final class_1657 user, final class_243 start, final class_243 end) {
        // Block-only raycast from start to end; a miss (field_1333) keeps the full end, and any
        // hit returns the hit point, so aiming through a wall stops at the wall.
        final class_239 block = user.method_37908()
                .method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348, user));
        return block.method_17783() == class_239.class_240.field_1333 ? end : block.method_17784();
    }

    /**
     * False when the stack holds no Ghouling uuid, since equals(null) is false.
     */
    public static boolean isBoundTo(final class_1799 stack, final GhoulingEntity ghouling) {
        return ghouling.method_5667().equals(LegacyItemData.ghoulingUuid(stack));
    }

    private static final class_3414 STORE_DONE_SOUND = class_3417.field_23060.comp_349();

    /**
     * One entry per player; a second draw replaces the first. method_7852 checks this entry on
     * every use tick.
     */
    public static void startDrawing(final class_1657 player, final GhoulingEntity ghouling) {
        DRAWING.put(player.method_5667(), ghouling.method_5667());
    }

    // Stops the draw sound for all players near the source.
    private static void stopDrawSound(final class_3218 world, final class_1297 source) {
        // Sends a stop for GHOULING_SOUL_DRAW in category field_15248 to every player within 32
        // blocks (1024 = 32 * 32) of source; the radius is measured from source, which callers
        // pass as the player.
        final class_2770 packet = new class_2770(
                TGSounds.GHOULING_SOUL_DRAW.get().method_14833(), class_3419.field_15248);
        for (final class_3222 listener : world.method_18766(nearby -> nearby.method_5858(source) < 1024.0)) {
            listener.field_13987.method_14364(packet);
        }
    }

    // Souls flowing from the Ghouling to the staff hand, growing
    // denser as the drawing goes on.
    private static void streamSouls(final class_3218 world, final class_1657 player,
            final GhoulingEntity ghouling, final int usedTicks) {
        // The particles start at the Ghouling's mid-height.
        final class_243 from = new class_243(ghouling.method_23317(),
                ghouling.method_23318() + ghouling.method_17682() * 0.5, ghouling.method_23321());
        // Crossing the look vector with straight up gives a horizontal axis to the player's side,
        // normalized so handSide sets the offset in blocks.
        final class_243 side = player.method_5828(1.0F)
                .method_1036(new class_243(0.0, 1.0, 0.0)).method_1029();
        final double handSide = player.method_6058() == class_1268.field_5808 ? -0.35 : 0.35;
        // End point: 0.4 below the eyes, 0.35 toward the using hand's side and 0.4 forward.
        final class_243 to = player.method_33571().method_1023(0.0, 0.4, 0.0)
                .method_1019(side.method_1021(handSide))
                .method_1019(player.method_5828(1.0F).method_1021(0.4));

        // Integer math over STORE_TICKS = 30: used 0 gives 2 particles, used 15 gives 2 + 90 / 30
        // = 5, and used 30 gives 8. Each one sits at a random fraction along the line, and even
        // indices add a second particle, so 5 points emit 3 extra.
        final int count = 2 + usedTicks * 6 / STORE_TICKS;
        for (int i = 0; i < count; i++) {
            final class_243 point = from.method_35590(to, world.field_9229.method_43058());
            world.method_14199(TGParticles.GRAVEYARD_SOUL_PARTICLE,
                    point.field_1352, point.field_1351, point.field_1350, 1, 0.1, 0.1, 0.1, 0.0);
            if (i % 2 == 0) {
                world.method_14199(class_2398.field_23114,
                        point.field_1352, point.field_1351, point.field_1350, 1, 0.05, 0.05, 0.05, 0.0);
            }
        }
    }

    /**
     * Rebuilds the Ghouling from the stored tag and adds it at spawnPos. Any failure leaves the
     * stored data on the stack and only sends release_failed.
     */
    private static void release(final class_3218 world, final class_1657 player,
            final class_1799 stack, final class_2338 spawnPos) {
        final class_2487 saved = LegacyItemData.view(stack).method_10562(LegacyItemData.STORED_GHOULING);

        // method_5892 can yield nothing or a different entity type; both fall through to the
        // failure message.
        if (class_1299.method_5892(saved, world).orElse(null) instanceof final GhoulingEntity ghouling) {
            ghouling.method_5725(spawnPos, 0.0F, 0.0F);
            ghouling.setSitting(false);
            // The Ghouling gets a copy of the staff with the stored data removed, so the copy it
            // keeps never holds the Ghouling itself.
            final class_1799 staff = stack.method_7972();
            LegacyItemData.clearStored(staff);
            ghouling.setStaff(staff);
            ghouling.prepareSpawn();
            if (world.method_8649(ghouling)) {
                ghouling.playSpawnSounds();
                // The stored data is cleared from the player's stack only after method_8649
                // accepts the entity, so a refused add keeps the Ghouling in the staff.
                LegacyItemData.clearStored(stack);
                GhoulingBindings.get(world).update(ghouling);
                player.method_7353(class_2561.method_43471(
                        "entity.graveyard.ghouling.released"), true);
                return;
            }
        }

        player.method_7353(class_2561.method_43471(
                "entity.graveyard.ghouling.release_failed"), true);
    }

    /**
     * Called once method_7852 reaches STORE_TICKS. A Ghouling too big for the stack stays in the
     * world with only a message; otherwise removeForStorage's result goes into the stack.
     */
    private static void store(final class_3218 world, final class_1657 player,
            final class_1799 stack, final GhoulingEntity ghouling) {
        if (!fitsInStack(ghouling)) {
            stopDrawSound(world, player);
            player.method_7353(class_2561.method_43471(
                    "entity.graveyard.ghouling.too_heavy"), true);
            return;
        }

        world.method_8396(null, ghouling.method_24515(), STORE_DONE_SOUND,
                class_3419.field_15248, 2.0F, 1.0F);
        LegacyItemData.store(stack, ghouling.removeForStorage());
        // The cooldown is doubled to 20 ticks after a store and is set on the stack's item rather
        // than on this.
        player.method_7357().method_7906(stack.method_7909(), USE_COOLDOWN_TICKS * 2);
        player.method_7353(class_2561.method_43471(
                "entity.graveyard.ghouling.stored"), true);
    }

    // Writes the Ghouling's data and reads it back under the size
    // limit to check that it can be kept on the stack.
    private static boolean fitsInStack(final GhoulingEntity ghouling) {
        // A throwaway probe: method_5786 writes the Ghouling into it and the bytes are read back
        // under MAX_STORED_NBT. The data actually stored comes separately from removeForStorage.
        final class_2487 probe = new class_2487();
        ghouling.method_5786(probe);
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            class_2507.method_10628(probe, new DataOutputStream(bytes));
            class_2507.method_10625(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())),
                    class_2505.method_53899(MAX_STORED_NBT));
            return true;
        } catch (final IOException | RuntimeException e) {
            Graveyard.LOGGER.debug("The Ghouling does not fit into the staff stack", e);
            return false;
        }
    }

    /**
     * Use length in ticks. method_7852 and method_7840 subtract the remaining ticks from it to get
     * ticks used, so remaining 71970 means used = 30, which equals STORE_TICKS.
     */
    public int method_7881(final class_1799 stack, final class_1309 entity) {
        return 72000;
    }

    public class_1839 method_7853(final class_1799 stack) {
        return class_1839.field_8951;
    }

    /**
     * Does nothing unless startDrawing recorded an entry for this player. Each tick the draw
     * continues only while the Ghouling is loaded, alive, within STORE_RANGE, owned by the player,
     * bound to this stack and accepting it, and the stack is empty. Any failed check drops the
     * entry, stops the sound and calls method_6075 on the user.
     */
    public void method_7852(final class_1937 world, final class_1309 user, final class_1799 stack,
            final int remainingUseTicks) {
        if (world instanceof final class_3218 serverWorld && user instanceof final class_1657 player) {
            final UUID drawn = DRAWING.get(player.method_5667());

            if (drawn == null) {
                return;
            }

            // The negated greater-than lets a distance of exactly 144 (12 blocks) pass.
            if (findLoaded(serverWorld, drawn) instanceof final GhoulingEntity ghouling
                    && (ghouling.method_5805()
                    && !(ghouling.method_5858(player) > STORE_RANGE_SQ)
                    && ghouling.isOwner(player)
                    && isBoundTo(stack, ghouling)
                    && !LegacyItemData.isStored(stack)
                    && ghouling.acceptsStaff(stack))) {
                final int used = this.method_7881(stack, user) - remainingUseTicks;

                streamSouls(serverWorld, player, ghouling, used);

                // Equality makes the draw sound start exactly once per draw, at the fourth used
                // tick.
                if (used == DRAW_SOUND_DELAY) {
                    serverWorld.method_8396(null, ghouling.method_24515(),
                            TGSounds.GHOULING_SOUL_DRAW.get(), class_3419.field_15248, 1.0F, 1.0F);
                }

                if (used >= STORE_TICKS) {
                    // The entry is removed before store, so a store refused for size does not
                    // retry; later ticks find no entry and return.
                    DRAWING.remove(player.method_5667());
                    store(serverWorld, player, stack, ghouling);
                }
                return;
            }

            DRAWING.remove(player.method_5667());
            stopDrawSound(serverWorld, player);
            user.method_6075();
        }
    }

    /**
     * Always drops the player's draw entry and stops the sound if a draw was running. A release
     * within SIT_CLICK_TICKS of a started draw toggles sitting instead. For example, a release
     * after 5 ticks toggles it, and one after 20 ticks neither toggles nor stores, because
     * STORE_TICKS was not reached.
     */
    public void method_7840(final class_1799 stack, final class_1937 world, final class_1309 user,
            final int remainingUseTicks) {
        if (world instanceof final class_3218 serverWorld && user instanceof final class_1657 player) {
            final UUID drawn = DRAWING.remove(player.method_5667());

            if (drawn != null) {
                stopDrawSound(serverWorld, player);
            }

            // Sitting can only be toggled through a draw started by startFarDraw, which means the
            // player had to aim at their own Ghouling.
            if (drawn != null
                    && this.method_7881(stack, user) - remainingUseTicks < SIT_CLICK_TICKS
                    && findLoaded(serverWorld, drawn) instanceof final GhoulingEntity ghouling
                    && (ghouling.method_5805() && !rejectsStaff(ghouling, stack, player))) {
                ghouling.toggleSitting(player);
            }
        }
    }

    // A staff holding a Ghouling glints.
    @Override
    public boolean method_7886(final class_1799 stack) {
        return LegacyItemData.isStored(stack) || super.method_7886(stack);
    }

    /**
     * Shows the stored Ghouling's custom name if the string-typed CustomName tag parses, and
     * otherwise the Ghouling type's default name from method_5897.
     */
    @Override
    public void method_7851(final class_1799 stack, final class_1792.class_9635 tooltipContext,
            final List<class_2561> tooltip, final class_1836 type) {
        if (LegacyItemData.isStored(stack)) {
            final class_2487 saved = LegacyItemData.view(stack).method_10562(LegacyItemData.STORED_GHOULING);
            class_2561 name = null;

            if (saved.method_10573("CustomName", 8)) {
                try {
                    // Without registries from the tooltip context, parsing falls back to
                    // class_5455.field_40585.
                    final class_7225.class_7874 registries = tooltipContext.method_59527() == null
                            ? class_5455.field_40585
                            : tooltipContext.method_59527();
                    name = class_2561.class_2562.method_10877(saved.method_10558("CustomName"), registries);
                } catch (final RuntimeException e) {
                    Graveyard.LOGGER.debug("Cannot read the stored Ghouling name", e);
                }
            }

            if (name == null) {
                name = TGEntities.GHOULING.get().method_5897();
            }

            tooltip.add(class_2561.method_43469("item.graveyard.bone_staff.stored", name));
        }
        super.method_7851(stack, tooltipContext, tooltip, type);
    }

    /**
     * Searches every world of the server and returns the first entity with this uuid, or null when
     * none has it loaded.
     */
    private static class_1297 findLoaded(final class_3218 world, final UUID uuid) {
        for (final class_3218 other : world.method_8503().method_3738()) {
            final class_1297 entity = other.method_14190(uuid);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }

    public static boolean isUnbound(final class_1799 stack) {
        return LegacyItemData.ghoulingUuid(stack) == null;
    }

    // Binds the staff to the player and the Ghouling under a fresh
    // bond id.
    public static void rebind(final class_1799 stack, final class_1657 player, final GhoulingEntity ghouling) {
        final UUID bondId = UUID.randomUUID();

        LegacyItemData.edit(stack, data -> {
            data.method_25927(LegacyItemData.OWNER_UUID, player.method_5667());
            data.method_25927(LegacyItemData.GHOULING_UUID, ghouling.method_5667());
            data.method_25927(LegacyItemData.BOND_ID, bondId);
            data.method_10551(LegacyItemData.FETCH_CALL);
        });
        ghouling.setBondId(bondId);
        ghouling.setStaff(stack.method_7972());
        if (ghouling.method_37908() instanceof final class_3218 serverWorld) {
            GhoulingBindings.get(serverWorld).update(ghouling);
        }
        player.method_7353(class_2561.method_43471(
                "entity.graveyard.ghouling.rebound"), true);
    }

    // A staff whose bond the Ghouling refuses forgets that bond.
    public static boolean rejectsStaff(final GhoulingEntity ghouling,
            final class_1799 stack, final class_1657 player) {
        final UUID bound = LegacyItemData.ghoulingUuid(stack);

        if (bound != null && !bound.equals(ghouling.method_5667())) {
            return false; // a different Ghouling
        }
        if (ghouling.acceptsStaff(stack)) {
            return false;
        }

        LegacyItemData.clearBond(stack);
        player.method_7353(class_2561.method_43471(
                "entity.graveyard.ghouling.forgotten"), true);
        return true;
    }

    /**
     * Any one of the five checks counts; automatic fetches and unprompted chunk loading wait while
     * it holds, and a pending call ignores it.
     */
    private static boolean ownerAirborne(final class_1657 player) {
        return player.method_6128() || player.method_31549().field_7479 || !player.method_24828()
                || player.method_5765() || player.method_5799();
    }

    /**
     * A Ghouling with no owner uuid counts as owned by every player.
     */
    private static boolean isOwnedBy(final GhoulingEntity ghouling, final class_1657 player) {
        return ghouling.getOwnerUuid() == null || ghouling.getOwnerUuid().equals(player.method_5667());
    }

    /**
     * A Ghouling loaded in any world reports its own alive flag; an unloaded one counts as alive
     * only while GhoulingBindings still has a record for it.
     */
    private static boolean isAlive(final class_3218 world, final UUID ghoulingId) {
        for (final class_3218 other : world.method_8503().method_3738()) {
            final class_1297 entity = other.method_14190(ghoulingId);
            if (entity != null) {
                return entity.method_5805();
            }
        }
        // Unloaded, but still on record in the bindings.
        return GhoulingBindings.get(world).get(ghoulingId) != null;
    }

    /**
     * Works only for the owner of a bound, empty staff. A deadline above zero marks a pending
     * call. Without a call it works only every 40 ticks, loading, fetching or counting misses;
     * with a call it runs every tick until the Ghouling is fetched, the call expires or the record
     * is gone.
     */
    public void method_7888(final class_1799 stack, final class_1937 world, final class_1297 entity,
            final int inventorySlot, final boolean selected) {
        if (world instanceof final class_3218 serverWorld && entity instanceof final class_1657 player) {
            final class_2487 nbt = LegacyItemData.view(stack);

            if (!nbt.method_10545(LegacyItemData.STORED_GHOULING)
                    && nbt.method_25928(LegacyItemData.GHOULING_UUID)
                    && nbt.method_25928(LegacyItemData.OWNER_UUID)
                    && nbt.method_25926(LegacyItemData.OWNER_UUID).equals(player.method_5667())) {
                final long callDeadline = nbt.method_10537(LegacyItemData.FETCH_CALL);
                boolean calling = callDeadline > 0L;

                // Example: a call made at tick 1000 sets deadline 1200 and expires on the first
                // check at tick 1201 or later.
                if (calling && world.method_8510() > callDeadline) {
                    // The call expired unanswered.
                    LegacyItemData.clearFetchCall(stack);
                    player.method_7353(class_2561.method_43471(
                            "entity.graveyard.ghouling.lost"), true);
                    calling = false;
                }

                // Adding the player's method_5628 id spreads players across the 40-tick cycle. At
                // time 1000 with id 23, 1023 % 40 = 23, so it skips; at time 1017 the sum is 1040
                // and it runs.
                if (!calling && (world.method_8510() + player.method_5628()) % 40L != 0L) {
                    return;
                }

                final UUID ghoulingId = nbt.method_25926(LegacyItemData.GHOULING_UUID);
                final GhoulingBindings.Binding binding = GhoulingBindings.get(serverWorld).get(ghoulingId);

                // With no record left, a pending call is dropped and nothing else happens.
                if (binding == null) {
                    LegacyItemData.clearFetchCall(stack);
                    return;
                }

                // A sitting Ghouling only comes when called.
                if (!calling && binding.sitting()) {
                    return;
                }

                // Resolved from the binding's dimension; if no world matches, the call is cleared.
                final class_3218 home = serverWorld.method_8503().method_3847(binding.dimension());
                if (home == null) {
                    LegacyItemData.clearFetchCall(stack);
                    return;
                }

                // The Ghouling is looked up only in its home world, unlike findLoaded, which
                // searches every world.
                final GhoulingEntity ghouling = home.method_14190(ghoulingId) instanceof final GhoulingEntity found
                        ? found : null;

                if (ghouling == null) {
                    // Not loaded: load its chunk so it can be fetched
                    // on a later check.
                    final int misses = LegacyItemData.fetchMisses(stack);
                    // Needs a recorded position and the player as the binding's owner. Unprompted
                    // tries also need the owner to be settled and fewer than MAX_FETCH_MISSES
                    // misses so far; the ticket covers the recorded chunk with level 2 and is
                    // keyed by the Ghouling uuid.
                    if (binding.pos() != null && player.method_5667().equals(binding.owner())
                            && (calling || !ownerAirborne(player))
                            && (calling || misses < MAX_FETCH_MISSES)) {
                        home.method_14178().method_17297(FETCH_TICKET,
                                new class_1923(binding.pos()), 2, ghoulingId);
                        // Only unprompted tries count. At 4 misses the write makes 5 and gave_up
                        // is sent once; after that, unprompted loading stops until the Ghouling is
                        // found loaded or a call resets the count.
                        if (!calling) {
                            LegacyItemData.edit(stack, data -> data.method_10569(LegacyItemData.FETCH_MISSES, misses + 1));
                            if (misses + 1 == MAX_FETCH_MISSES) {
                                player.method_7353(class_2561.method_43471(
                                        "entity.graveyard.ghouling.gave_up"), true);
                            }
                        }
                    }
                    return;
                }

                // Any check that finds the Ghouling loaded resets the miss count.
                LegacyItemData.clearFetchMisses(stack);

                if (isOwnedBy(ghouling, player) && !rejectsStaff(ghouling, stack, player)) {
                    // The call is used up even when no landing spot is found; only the no_landing
                    // message tells the player.
                    if (calling) {
                        LegacyItemData.clearFetchCall(stack);
                        if (!fetch(ghouling, serverWorld, player)) {
                            player.method_7353(class_2561.method_43471(
                                    "entity.graveyard.ghouling.no_landing"), true);
                        }
                        return;
                    }

                    // Far means in another world or more than 24 blocks away. An automatic fetch
                    // also needs a settled owner and a Ghouling that is not sitting, method_60953
                    // or method_5765, and a failed automatic fetch sends no message.
                    final boolean farAway = home != serverWorld
                            || ghouling.method_5858(player) > FETCH_DISTANCE_SQ;

                    if (farAway && !ownerAirborne(player)
                            && !ghouling.isSitting()
                            && !ghouling.method_60953()
                            && !ghouling.method_5765()) {
                        fetch(ghouling, serverWorld, player);
                    }
                }
            }
        }
    }

    // Sneak-use: brings a loaded Ghouling over at once, or loads its
    // chunk and leaves a pending call on the staff.
    private static void call(final class_3218 world, final class_1657 owner,
            final class_1799 stack, final UUID ghoulingId) {
        // A binding missing from the records gives the severed message. A Ghouling loaded in any
        // world is fetched at once. A refusal by isOwnedBy or rejectsStaff leaves only
        // rejectsStaff's own clearing.
        final GhoulingBindings.Binding binding = GhoulingBindings.get(world).get(ghoulingId);

        if (binding == null) {
            owner.method_7353(class_2561.method_43471(
                    "entity.graveyard.ghouling.severed"), true);
            return;
        }

        if (findLoaded(world, ghoulingId) instanceof final GhoulingEntity ghouling) {
            if (isOwnedBy(ghouling, owner) && !rejectsStaff(ghouling, stack, owner)) {
                LegacyItemData.clearFetchCall(stack);
                if (!fetch(ghouling, world, owner)) {
                    owner.method_7353(class_2561.method_43471(
                            "entity.graveyard.ghouling.no_landing"), true);
                }
            }
            return;
        }

        // Otherwise its chunk gets a ticket and the stack gets a deadline CALL_TIMEOUT ticks
        // ahead, with misses reset, so method_7888 keeps trying every tick until the deadline.
        final class_3218 home = world.method_8503().method_3847(binding.dimension());
        if (home != null && binding.pos() != null) {
            home.method_14178().method_17297(FETCH_TICKET, new class_1923(binding.pos()), 2, ghoulingId);
            final long callDeadline = world.method_8510() + CALL_TIMEOUT;
            LegacyItemData.clearFetchMisses(stack);
            LegacyItemData.edit(stack, data -> data.method_10544(LegacyItemData.FETCH_CALL, callDeadline));
            owner.method_7353(class_2561.method_43471(
                    "entity.graveyard.ghouling.call"), true);
            return;
        }

        LegacyItemData.clearFetchCall(stack);
        owner.method_7353(class_2561.method_43471(
                "entity.graveyard.ghouling.not_found"), true);
    }

    // Where the Ghouling can stand next to the player: the player's
    // own position, or the first solid floor below it.
    @Nullable
    private static class_243 findLanding(final GhoulingEntity ghouling, final class_3218 world,
            final class_1657 player) {
        // The Ghouling's current dimensions sized as a box at the player's exact position.
        final class_4048 size = ghouling.method_18377(ghouling.method_18376());
        final class_238 atOwner = size.method_30231(player.method_23317(), player.method_23318(),
                player.method_23321());

        // The player's own position is used only when the player is on the ground and the box
        // collides with nothing and passes method_22345.
        if (player.method_24828() && world.method_8587(ghouling, atOwner) && !world.method_22345(atOwner)) {
            return player.method_19538();
        }

        final class_2338 top = player.method_24515();
        // Tries MAX_LANDING_DROP + 1 = 9 levels, starting at the player's own block. For example,
        // a player flying in block 70 above stone at 66 passes feet 70, 69 and 68 and lands at y
        // 67, where stone supports the feet. Any blocked or lava level on the way ends the search
        // with null rather than skipping past it.
        for (int i = 0; i <= MAX_LANDING_DROP; i++) {
            final class_2338 feet = top.method_10087(i);
            final class_238 box = size.method_30231(player.method_23317(), feet.method_10264(),
                    player.method_23321());

            // Nothing may block the way down, and no lava.
            if (!world.method_8587(ghouling, box)
                    || world.method_8316(feet).method_15767(class_3486.field_15518)) {
                return null;
            }

            final class_2338 floor = feet.method_10074();
            if (world.method_8320(floor).method_26206(world, floor, class_2350.field_11036)) {
                // X and z stay the player's exact coordinates; y snaps to the whole block.
                return new class_243(player.method_23317(), feet.method_10264(), player.method_23321());
            }
        }
        return null;
    }

    /**
     * Returns false and leaves the Ghouling untouched when no landing spot exists. Otherwise it
     * clears the Ghouling's target and sitting and stops its navigation before teleporting, so it
     * does not resume an old chase.
     */
    private static boolean fetch(final GhoulingEntity ghouling, final class_3218 world, final class_1657 player) {
        final class_243 landing = findLanding(ghouling, world, player);
        if (landing == null) {
            return false;
        }

        ghouling.method_5980(null);
        ghouling.method_19540(false);
        ghouling.setSitting(false);
        ghouling.method_5942().method_6340();

        // An empty flag set makes all coordinates absolute; the Ghouling's rotation is kept.
        ghouling.method_48105(world, landing.field_1352, landing.field_1351, landing.field_1350,
                EnumSet.noneOf(class_2709.class), ghouling.method_36454(), ghouling.method_36455());

        // A teleport across dimensions leaves a new entity under the
        // same uuid.
        final GhoulingEntity arrived = world.method_14190(ghouling.method_5667()) instanceof final GhoulingEntity found
                ? found : ghouling;
        // The timer, the zeroed field_6017 and the bindings update are applied to the entity that
        // actually arrived.
        arrived.setTeleportTimer(15);
        arrived.field_6017 = 0.0F;
        GhoulingBindings.get(world).update(arrived);
        return true;
    }

    // The nearest item the player looks at, unless a hit entity or a
    // block is closer.
    @Nullable
    private static class_1542 findItemInSight(final class_1657 user, @Nullable final class_239 livingHit) {
        // The ray is 24 blocks, cut at blocks. The limit starts at FETCH_DISTANCE_SQ and shrinks
        // to the squared distance of any entity hit. With an entity hit at 10 blocks the limit is
        // 100, so an item hit at 12 blocks (144) is ignored and the entity wins.
        final class_243 start = user.method_33571();
        final class_243 end = clipAtBlocks(user, start,
                start.method_1019(user.method_5828(1.0F).method_1021(ITEM_AIM_DISTANCE)));
        double limit = livingHit == null ? FETCH_DISTANCE_SQ
                : Math.min(FETCH_DISTANCE_SQ, livingHit.method_17784().method_1025(start));

        class_1542 best = null;

        for (final class_1542 item : user.method_37908().method_8390(class_1542.class,
                user.method_5829().method_18804(end.method_1020(start)).method_1014(1.0),
                class_1297::method_5805)) {
            // Padding each item box by ITEM_AIM_MARGIN makes small items easier to hit; the
            // nearest hit below the limit wins and becomes the new limit.
            final Optional<class_243> hit = item.method_5829()
                    .method_1014(ITEM_AIM_MARGIN).method_992(start, end);

            if (hit.isPresent()) {
                final double distance = hit.get().method_1025(start);
                if (distance < limit) {
                    limit = distance;
                    best = item;
                }
            }
        }

        return best;
    }

    // Starts drawing the bound Ghouling into the staff when the
    // player looks at it within range.
    private static boolean startFarDraw(final class_1937 world, final class_1657 user,
            final class_1268 hand, final class_1799 stack) {
        // Only a not-sneaking use of a bound, empty staff can start a draw. The ray is STORE_RANGE
        // long and cut at blocks, and it must hit the bound Ghouling, padded by its own
        // method_5871 margin, while it is alive, owned by the user, done with its spawn timer and
        // accepting the staff. It runs on both sides so both start the use via method_6019, but
        // only the side without field_9236 records the draw.
        final UUID id = LegacyItemData.ghoulingUuid(stack);

        if (!user.method_5715() && !LegacyItemData.isStored(stack) && id != null) {
            final class_243 start = user.method_33571();
            final class_243 end = clipAtBlocks(user, start,
                    start.method_1019(user.method_5828(1.0F).method_1021(STORE_RANGE)));
            final class_238 area = user.method_5829().method_18804(end.method_1020(start)).method_1014(1.0);

            for (final GhoulingEntity ghouling : world.method_8390(GhoulingEntity.class, area,
                    candidate -> candidate.method_5667().equals(id) && candidate.method_5805())) {
                // acceptsStaff is used here instead of rejectsStaff, so a failed aim never clears
                // the bond.
                if (ghouling.isOwner(user) && ghouling.getSpawnTimer() <= 0
                        && ghouling.acceptsStaff(stack)
                        && ghouling.method_5829().method_1014(ghouling.method_5871())
                        .method_992(start, end).isPresent()) {
                    user.method_6019(hand);
                    if (!world.field_9236) {
                        startDrawing(user, ghouling);
                    }
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(final class_1937 world, final class_1657 user, final class_1268 hand) {
        final class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            user.method_7357().method_7906(this, USE_COOLDOWN_TICKS);
        }

        final UUID ownerId = LegacyItemData.ownerUuid(stack);
        final boolean owned = ownerId != null;

        // Only the owner may use a bound staff.
        if (owned && !ownerId.equals(user.method_5667())) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43471(
                        "entity.graveyard.ghouling.obey"), true);
            }
            return class_1271.method_22431(stack);
        }

        if (owned && startFarDraw(world, user, hand, stack)) {
            return class_1271.method_22428(stack);
        }

        // The predicting side never reaches the orders below; an unowned staff defers to the
        // superclass there and again at the end.
        if (world.field_9236) {
            return owned ? class_1271.method_29237(stack, true) : super.method_7836(world, user, hand);
        }

        if (LegacyItemData.isStored(stack)) {
            user.method_7353(class_2561.method_43471(
                    "entity.graveyard.ghouling.resting"), true);
            return class_1271.method_29237(stack, false);
        }

        final UUID ghoulingUUID = LegacyItemData.ghoulingUuid(stack);

        if (ghoulingUUID != null && owned) {
            // Sneaking calls the Ghouling
            if (user.method_5715()) {
                if (world instanceof final class_3218 serverWorld) {
                    call(serverWorld, user, stack, ghoulingUUID);
                }
            } else {
                // Only a Ghouling loaded in this world and within 100 blocks on each axis of the
                // user's box can take orders; the call path has no such limit.
                final GhoulingEntity ghouling = world.method_8390(GhoulingEntity.class,
                                user.method_5829().method_1014(100.0), class_1297::method_5805)
                        .stream()
                        .filter(candidate -> candidate.method_5667().compareTo(ghoulingUUID) == 0)
                        .findFirst()
                        .orElse(null);

                if (ghouling != null && isOwnedBy(ghouling, user) && !rejectsStaff(ghouling, stack, user)) {
                    // Targets the Ghouling may attack, sparing the
                    // owner's own pets and minions.
                    final Predicate<class_1297> predicate = candidate -> {
                        if (candidate instanceof final class_1309 target
                                && (ghouling.method_18395(target) && ghouling.canAttackWithOwner(target, user))) {
                            if (candidate instanceof final class_1321 tameableEntity) {
                                if (tameableEntity.method_6139() != null) {
                                    return tameableEntity.method_6139().compareTo(ownerId) != 0;
                                }
                            } else if (candidate instanceof final GraveyardMinionEntity minion
                                    && minion.getOwnerUuid() != null) {
                                return minion.getOwnerUuid().compareTo(ownerId) != 0;
                            }
                            return true;
                        }
                        return false;
                    };

                    // A 100-block entity ray, cut at blocks, with a squared limit of 10000. An
                    // item found by findItemInSight outranks the entity only when it lies closer
                    // and within 24 blocks.
                    final int distance = 100;
                    final class_243 start = user.method_33571();
                    final class_243 end = clipAtBlocks(user, start,
                            start.method_1019(user.method_5828(1.0F).method_1021(distance)));
                    final class_243 ray = end.method_1020(start);
                    final class_238 box = user.method_5829().method_18804(ray).method_1014(1.0);
                    final class_239 result = class_1675.method_18075(user, start, end, box, predicate,
                            distance * distance);
                    final class_1542 targetItem = findItemInSight(user, result);

                    // Item orders need a coffin with room; otherwise the player only gets a
                    // message and the Ghouling's state is left unchanged.
                    if (targetItem != null) {
                        if (!ghouling.hasCoffin()) {
                            user.method_7353(class_2561.method_43471(
                                    "entity.graveyard.ghouling.no_coffin"), true);
                        } else if (ghouling.isCoffinFull()) {
                            user.method_7353(class_2561.method_43471(
                                    "entity.graveyard.ghouling.coffin_full"), true);
                        } else {
                            ghouling.method_5980(null);
                            ghouling.method_19540(false);
                            ghouling.setSitting(false);
                            ghouling.collect(targetItem);
                            user.method_7353(class_2561.method_43471(
                                    "entity.graveyard.ghouling.collect"), true);
                        }
                    } else if (result != null && result.method_17783() == class_239.class_240.field_1331) {
                        final class_1297 entity = ((class_3966) result).method_17782();
                        if (entity instanceof final class_1309 livingEntity) {
                            user.method_7353(class_2561.method_43471(
                                    "entity.graveyard.ghouling.kill"), true);
                            ghouling.playAttackSound = true;
                            // The attack order sets the target, sets method_19540 to true, stands
                            // the Ghouling up and flags playAttackSound.
                            ghouling.method_5980(livingEntity);
                            ghouling.method_19540(true);
                            ghouling.setSitting(false);
                        }
                    }
                }
            }
        }

        return owned ? class_1271.method_29237(stack, false) : super.method_7836(world, user, hand);
    }
}
