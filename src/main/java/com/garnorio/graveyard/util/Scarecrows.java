/*
 * Answers whether a scarecrow stands near a position, first by asking the world for matching armor
 * stands in a box, then by scanning chunk sections block by block. Sections are rejected by their
 * palette before any block is read. A head-tagged block only counts once isBuiltScarecrow finds a
 * body below it and a fence next to the body.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.init.TGTags;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3481;

//Looks for armor stands wearing a pumpkin, crow repellent blocks, or a scarecrow head
//standing on a scarecrow body with a fence beside it.
public final class Scarecrows {

    /**
     * Default reach for callers, since isNear itself uses only its radius argument.
     */
    public static final int RADIUS = 8;

    private Scarecrows() {
    }

    public static boolean isNear(class_1937 world, class_2338 center, int radius) {
        // The box starts as the single block at center and grows by radius on every side, so
        // radius 8 at x=0 spans x -8 to 9, one block further than the block scan's -8..8.
        class_238 box = new class_238(center).method_1014(radius);
        boolean wornPumpkin = !world.method_8390(class_1531.class, box,
                Scarecrows::isWearingPumpkin).isEmpty();
        // The entity query runs first and is enough on its own, so the block scan runs only when
        // no stand matches.
        if (wornPumpkin) {
            return true;
        }
        return hasBlockScarecrow(world, center, radius);
    }

    private static boolean hasBlockScarecrow(class_1937 world, class_2338 center, int radius) {
        int minX = center.method_10263() - radius;
        int maxX = center.method_10263() + radius;
        int minZ = center.method_10260() - radius;
        int maxZ = center.method_10260() + radius;
        // Y is clamped to the world's vertical limits so the section indices below stay inside the
        // chunk.
        int minY = Math.max(world.method_31607(), center.method_10264() - radius);
        int maxY = Math.min(world.method_31600() - 1, center.method_10264() + radius);
        class_2338.class_2339 pos = new class_2338.class_2339();

        // The shift by 4 floors toward negative infinity, so minX -8 gives chunk -1 and maxX 8
        // gives chunk 0. The x loop then clips to -8..-1 and 0..8.
        for (int chunkX = minX >> 4; chunkX <= maxX >> 4; chunkX++) {
            for (int chunkZ = minZ >> 4; chunkZ <= maxZ >> 4; chunkZ++) {
                class_2818 chunk = world.method_8398().method_21730(chunkX, chunkZ);
                // A null chunk is skipped, so none of its blocks can count.
                if (chunk == null) {
                    continue;
                }
                for (int index = chunk.method_31602(minY); index <= chunk.method_31602(maxY); index++) {
                    class_2826 section = chunk.method_38259(index);
                    // Empty sections, and sections whose palette holds no relevant state, are
                    // skipped before any of their 4096 blocks are read.
                    if (section.method_38292() || !section.method_19523(Scarecrows::isRelevant)) {
                        continue;
                    }
                    int baseY = chunk.method_31604(index) << 4;
                    for (int x = Math.max(minX, chunkX << 4); x <= Math.min(maxX, (chunkX << 4) + 15); x++) {
                        for (int y = Math.max(minY, baseY); y <= Math.min(maxY, baseY + 15); y++) {
                            for (int z = Math.max(minZ, chunkZ << 4); z <= Math.min(maxZ, (chunkZ << 4) + 15); z++) {
                                class_2680 state = section.method_12254(x & 15, y & 15, z & 15);
                                if (!isRelevant(state)) {
                                    continue;
                                }
                                pos.method_10103(x, y, z);
                                // A repellent block succeeds at once, but a scarecrow head still
                                // needs its body and fence.
                                if (state.method_26164(TGTags.CROW_REPELLENTS) || isBuiltScarecrow(world, pos)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean isRelevant(class_2680 state) {
        return state.method_26164(TGTags.CROW_REPELLENTS) || state.method_26164(TGTags.SCARECROW_HEADS);
    }

    private static boolean isWearingPumpkin(class_1531 stand) {
        class_1792 head = stand.method_6118(class_1304.field_6169).method_7909();
        return head == class_1802.field_17519 || head == class_1802.field_8693;
    }

    private static boolean isBuiltScarecrow(class_1937 world, class_2338 head) {
        class_2338 body = head.method_10074();
        if (!world.method_8320(body).method_26164(TGTags.SCARECROW_BODIES)) {
            return false;
        }
        // Five of the body's six neighbours are tried, with field_11036 alone left out.
        for (class_2350 side : class_2350.values()) {
            if (side != class_2350.field_11036 && world.method_8320(body.method_10093(side)).method_26164(class_3481.field_16584)) {
                return true;
            }
        }
        return false;
    }
}
