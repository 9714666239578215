/*
 * Shows particle hints on the client while a fragment block item is in either hand and one of two
 * world checks holds. Each clientTick call advances a shared counter. Every 20th call rescans a
 * box around the player for altar blocks whose BLOODY property is false, and every 4th call builds
 * a three-spot row on each side of each cached altar and marks that row's empty spots. Any failed
 * entry check empties the cache and resets the counter.
 */
package com.garnorio.graveyard.client;

import com.garnorio.graveyard.blocks.AltarBlock;
import com.garnorio.graveyard.blocks.OminousBoneStaffFragment;
import com.garnorio.graveyard.init.TGBlocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Client-side aid: while the player holds an Ominous Bone Staff Fragment, the free
 * spots of the rows around nearby altars that are not bloody are marked with
 * particles. Purely particle based; it never influences logic.
 */
@Environment(EnvType.CLIENT)
public final class FragmentSpotHints {

    /**
     * The box reaches 24 blocks each way horizontally and 12 vertically, so one scan reads 49 × 25
     * × 49 = 60025 block states.
     */
    private static final int RANGE = 24;
    private static final int RANGE_UP_DOWN = 12;

    /**
     * Particles use the list from the latest scan, which can be up to 19 calls old when drawn.
     */
    private static final int SCAN_INTERVAL = 20;
    private static final int PARTICLE_INTERVAL = 4;

    /** Distance from the altar to the middle of a row, and from the middle to each end of it. */
    private static final int ROW_DISTANCE = 7;
    private static final int END_OFFSET = 3;

    /**
     * Shared across calls; only scanAltars fills it and every early return empties it.
     */
    private static final List<class_2338> ALTARS = new ArrayList<>();

    private static int ticks;

    private FragmentSpotHints() {}

    public static void clientTick(class_310 client) {
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        if (world == null || player == null || !holdsFragment(player)
                || !(world.method_23886() || world.method_8597().method_29960())) {
            ALTARS.clear();
            ticks = 0;
            return;
        }

        // After a reset ticks is 0, which divides by both intervals, so the list is filled before
        // the first particles of that call.
        if (ticks % SCAN_INTERVAL == 0) {
            scanAltars(world, player.method_24515());
        }
        if (ticks % PARTICLE_INTERVAL == 0) {
            for (class_2338 altar : ALTARS) {
                spawnParticles(world, altar);
            }
        }
        ticks++;
    }

    private static boolean holdsFragment(class_746 player) {
        return isFragment(player.method_6047()) || isFragment(player.method_6079());
    }

    /**
     * Any item that is not a class_1747, or whose block is not an OminousBoneStaffFragment, gives
     * false.
     */
    private static boolean isFragment(class_1799 stack) {
        return stack.method_7909() instanceof class_1747 blockItem
                && blockItem.method_7711() instanceof OminousBoneStaffFragment;
    }

    private static void scanAltars(class_638 world, class_2338 center) {
        ALTARS.clear();
        // One position object is reused for every coordinate, so the list stores the result of
        // method_10062 rather than pos itself.
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -RANGE; dx <= RANGE; dx++) {
            for (int dy = -RANGE_UP_DOWN; dy <= RANGE_UP_DOWN; dy++) {
                for (int dz = -RANGE; dz <= RANGE; dz++) {
                    pos.method_10103(center.method_10263() + dx, center.method_10264() + dy,
                            center.method_10260() + dz);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_27852(TGBlocks.ALTAR.get()) && !state.method_11654(AltarBlock.BLOODY)) {
                        ALTARS.add(pos.method_10062());
                    }
                }
            }
        }
    }

    private static void spawnParticles(class_638 world, class_2338 altar) {
        // For each side the row is the spot 7 blocks out plus the spots 3 blocks from it along
        // side.method_10170 and side.method_10160, three spots in all.
        for (class_2350 side : class_2350.class_2353.field_11062) {
            class_2338 middle = altar.method_10079(side, ROW_DISTANCE);
            class_2338[] row = {
                    middle.method_10079(side.method_10170(), END_OFFSET),
                    middle,
                    middle.method_10079(side.method_10160(), END_OFFSET)
            };

            if (!isUsableRow(world, row)) {
                continue;
            }

            for (class_2338 pos : row) {
                // Spots that already hold a fragment pass isUsableRow but get no particle, so a
                // partly filled row marks only its remaining spots.
                if (!world.method_8320(pos).method_26215()) {
                    continue;
                }
                // Each coordinate gets a fixed margin (0.2 across, 0.1 up) plus a random draw
                // scaled by 0.6 or 0.3; the last three arguments are 0, 0.03 and 0.
                world.method_8406(class_2398.field_23114,
                        pos.method_10263() + 0.2 + world.field_9229.method_43058() * 0.6,
                        pos.method_10264() + 0.1 + world.field_9229.method_43058() * 0.3,
                        pos.method_10260() + 0.2 + world.field_9229.method_43058() * 0.6,
                        0.0, 0.03, 0.0);
            }
        }
    }

    /**
     * Any single failing spot rejects the whole row, and then none of its three spots is marked.
     */
    private static boolean isUsableRow(class_638 world, class_2338[] row) {
        for (class_2338 pos : row) {
            class_2680 state = world.method_8320(pos);
            boolean free = state.method_26215()
                    || state.method_26204() instanceof OminousBoneStaffFragment;
            if (!free || !world.method_8320(pos.method_10074())
                    .method_26206(world, pos.method_10074(), class_2350.field_11036)) {
                return false;
            }
        }
        return true;
    }
}
