/*
 * Picks a spot for crows to head to near a position. It prefers a remembered death site, then a
 * dense patch of field blocks, then a pair of landmark blocks. Deaths are recorded per dimension
 * in a shared static map with an expiry, and find checks them before scanning the terrain around
 * the origin column by column.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.init.TGTags;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

public final class CrowAnchors {
    public enum Kind { DEATH, FIELD, LANDMARK }
    public record Anchor(class_2338 pos, Kind kind) {}

    private static final int RADIUS = 32;
    private static final int STEP = 2;
    private static final int MIN_FIELD_HITS = 8;
    private static final int MIN_LANDMARK_HITS = 2;
    /**
     * Death sites expire 2400 ticks after they are recorded.
     */
    private static final int DEATH_MEMORY_TICKS = 20 * 60 * 2;
    /**
     * Each dimension keeps at most 64 sites, and recordDeath drops the oldest first.
     */
    private static final int MAX_DEATH_SITES = 64;
    private static final int DEATH_SEARCH_RADIUS_SQ = 48 * 48;

    private static final Map<class_5321<class_1937>, Deque<DeathSite>> DEATH_SITES = new HashMap<>();

    private CrowAnchors() {}

    public static void recordDeath(class_1937 level, class_2338 pos) {
        if (level.method_8608()) return;
        Deque<DeathSite> sites = DEATH_SITES.computeIfAbsent(level.method_27983(), k -> new ArrayDeque<>());
        // Sites are appended in time order, which keeps the oldest at the head for the cap below.
        sites.addLast(new DeathSite(pos.method_10062(), level.method_8510() + DEATH_MEMORY_TICKS));
        while (sites.size() > MAX_DEATH_SITES) sites.removeFirst();
    }

    @Nullable
    public static Anchor find(class_3218 level, class_2338 origin) {
        // A remembered death within range wins over any terrain result.
        class_2338 death = findDeathSite(level, origin);
        if (death != null) return new Anchor(death, Kind.DEATH);

        int fieldHits = 0;
        long bestField = Long.MAX_VALUE;
        int bestFieldX = 0;
        int bestFieldZ = 0;
        int landmarkHits = 0;
        long bestLandmark = Long.MAX_VALUE;
        int bestLandmarkX = 0;
        int bestLandmarkZ = 0;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // The grid runs from -32 to 32 in steps of 2 on each axis, so 33 by 33 columns, 1089 in
        // all, are sampled.
        for (int dx = -RADIUS; dx <= RADIUS; dx += STEP) {
            for (int dz = -RADIUS; dz <= RADIUS; dz += STEP) {
                int x = origin.method_10263() + dx;
                int z = origin.method_10260() + dz;
                // Squared horizontal distance: dx 4 and dz -6 give 52. The strict comparisons
                // below keep the first column scanned when distances tie.
                long dist = (long) dx * dx + (long) dz * dz;
                // Columns in chunks that are not loaded are skipped; x >> 4 turns a block
                // coordinate into its chunk coordinate.
                if (!level.method_8393(x >> 4, z >> 4)) continue;
                int groundY = level.method_8624(class_2902.class_2903.field_13197, x, z);
                class_2680 under = level.method_8320(mutable.method_10103(x, groundY - 1, z));
                if (under.method_27852(class_2246.field_10362) || under.method_26164(class_3481.field_20341)) {
                    fieldHits++;
                    if (dist < bestField) { bestField = dist; bestFieldX = x; bestFieldZ = z; }
                    // Each column counts at most once. The block below the surface is checked
                    // before the surface block, and the first match ends the column.
                    continue;
                }
                if (under.method_26164(TGTags.CROW_LANDMARKS)) {
                    landmarkHits++;
                    if (dist < bestLandmark) { bestLandmark = dist; bestLandmarkX = x; bestLandmarkZ = z; }
                    continue;
                }
                class_2680 surface = level.method_8320(mutable.method_10103(x, groundY, z));
                if (surface.method_26164(class_3481.field_20341)) {
                    fieldHits++;
                    if (dist < bestField) { bestField = dist; bestFieldX = x; bestFieldZ = z; }
                } else if (surface.method_26164(TGTags.CORVID_BONES)) {
                    landmarkHits++;
                    if (dist < bestLandmark) { bestLandmark = dist; bestLandmarkX = x; bestLandmarkZ = z; }
                }
            }
        }
        // Field hits need 8 columns and outrank landmarks, which need only 2. The y is looked up
        // again at the chosen column.
        if (fieldHits >= MIN_FIELD_HITS) return new Anchor(surface(level, bestFieldX, bestFieldZ), Kind.FIELD);
        if (landmarkHits >= MIN_LANDMARK_HITS) return new Anchor(surface(level, bestLandmarkX, bestLandmarkZ), Kind.LANDMARK);
        return null;
    }

    @Nullable
    private static class_2338 findDeathSite(class_3218 level, class_2338 origin) {
        Deque<DeathSite> sites = DEATH_SITES.get(level.method_27983());
        if (sites == null) return null;
        long now = level.method_8510();
        class_2338 closest = null;
        double dist2 = Double.MAX_VALUE;
        Iterator<DeathSite> it = sites.iterator();
        while (it.hasNext()) {
            DeathSite site = it.next();
            // Expired entries are removed during the search. So are entries whose expiry lies more
            // than 2400 ticks ahead, which only happens when the level time is now earlier than
            // when the site was recorded.
            if (now >= site.expiresAt() || site.expiresAt() - now > DEATH_MEMORY_TICKS) {
                it.remove();
                continue;
            }
            double d = site.pos().method_10262(origin);
            // Only sites with a squared distance below 2304, that is closer than 48 blocks, count,
            // and the nearest of those is returned.
            if (d < DEATH_SEARCH_RADIUS_SQ && d < dist2) {
                dist2 = d;
                closest = site.pos();
            }
        }
        return closest;
    }

    private static class_2338 surface(class_3218 level, int x, int z) {
        return new class_2338(x, level.method_8624(class_2902.class_2903.field_13197, x, z), z);
    }

    private record DeathSite(class_2338 pos, long expiresAt) {}
}
