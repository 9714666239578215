/*
 * Alarms a crow and sends it fleeing. The start check itself runs the scans: every 5 ticks it
 * looks for the nearest player, and every 20 ticks a sentinel looks for a scarecrow within 8
 * blocks; either can raise the alarm. Once the crow reports being alarmed, an escape point is
 * chosen, start takes off and navigates there, and the goal continues while the alarm lasts and
 * the navigation check allows it. Stop clears the stored point.
 */
package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.CrowEntity;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.util.Scarecrows;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5532;
import net.minecraft.class_5533;

import org.jetbrains.annotations.Nullable;

/**
 * Startles a crow when a player comes close, or, for sentinels, when a scarecrow is
 * nearby. An alarmed crow takes off and flies away from the nearest player. Sentinels
 * notice players from farther away; sneaking players are noticed only at half the range.
 */
public class FlockStartleGoal extends class_1352 {
    /**
     * Sneaking halves these: a sentinel notices a sneaking player within 3 blocks and a flock
     * member within 1.5.
     */
    private static final double SENTINEL_RANGE = 6D;
    private static final double MEMBER_RANGE = 3D;
    private static final double SNEAK_FACTOR = 0.5D;
    /**
     * Scans use the crow's tick counter modulo these intervals, so they happen on fixed ticks
     * rather than on every start check.
     */
    private static final int SCAN_INTERVAL = 5;
    /** Ticks between scarecrow scans. */
    private static final int SCARECROW_SCAN_INTERVAL = 20;
    /** Minimum flock size for the scare advancement. */
    private static final int SCARE_FLOCK_SIZE = 6;
    private static final double SCARECROW_WITNESS_RANGE = 16D;
    /**
     * Horizontal and vertical ranges handed to the targeting helpers, and the navigation speed
     * used for the flight.
     */
    private static final int ESCAPE_DISTANCE = 14;
    private static final int ESCAPE_HEIGHT = 12;
    private static final double ESCAPE_SPEED = 1.3D;

    private final CrowEntity crow;
    /**
     * Set by the start check, read by start and cleared by stop.
     */
    @Nullable
    private class_243 target;

    public FlockStartleGoal(CrowEntity crow) {
        this.crow = crow;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!this.crow.isAlarmed() && this.crow.field_6012 % SCAN_INTERVAL == 0) {
            this.watch();
        }
        // Only sentinels look out for scarecrows.
        if (!this.crow.isAlarmed() && this.crow.isSentinel() && this.crow.field_6012 % SCARECROW_SCAN_INTERVAL == 0) {
            this.watchForScarecrows();
        }
        if (!this.crow.isAlarmed()) {
            return false;
        }
        // Recomputed on every start check while alarmed; a null result keeps the goal from
        // starting.
        this.target = this.findEscape();
        return this.target != null;
    }

    private void watch() {
        double range = this.crow.isSentinel() ? SENTINEL_RANGE : MEMBER_RANGE;
        class_1657 player = this.crow.method_37908().method_18460(this.crow, range);
        // Spectators never raise the alarm.
        if (player == null || player.method_7325()) {
            return;
        }
        if (player.method_5715()) {
            double sneakRange = range * SNEAK_FACTOR;
            // Squared distances are compared: a sentinel with a sneaking player 4 blocks away gets
            // 16 > 9, so the player goes unnoticed.
            if (this.crow.method_5858(player) > sneakRange * sneakRange) {
                return;
            }
        }
        this.crow.raiseAlarm();
        // The advancement goes only to server players, and only when the flock has at least 6
        // crows.
        if (player instanceof class_3222 serverPlayer && this.crow.getFlockSize() >= SCARE_FLOCK_SIZE) {
            TGAdvancements.SCARE_CROWS.trigger(serverPlayer);
        }
    }

    private void watchForScarecrows() {
        if (!Scarecrows.isNear(this.crow.method_37908(), this.crow.method_24515(), 8)) {
            return;
        }
        // Players nearby are credited with seeing the scarecrow work.
        this.crow.raiseAlarm();
        // Witness credit is given only on a server world, to players within 16 blocks.
        if (this.crow.method_37908() instanceof class_3218 world) {
            TGAdvancements.triggerNearby(world, this.crow.method_19538(), SCARECROW_WITNESS_RANGE, TGAdvancements.SCARECROW);
        }
    }

    @Nullable
    private class_243 findEscape() {
        class_1657 player = this.crow.method_37908().method_18460(this.crow, 16D);
        // The direction points away from the nearest player within 16 blocks; with no such player
        // it is taken from the crow's own rotation vector.
        class_243 away = player == null
                ? this.crow.method_5828(1.0F).method_22882()
                : this.crow.method_19538().method_1020(player.method_19538()).method_1029();
        class_243 escape = class_5533.method_31524(this.crow,
                ESCAPE_DISTANCE, ESCAPE_HEIGHT, away.field_1352, away.field_1350, (float) Math.PI / 2F, 10, 6);
        // The second helper, given the player's position, is tried only when the first finds
        // nothing and a player exists; otherwise the result may stay null.
        if (escape == null && player != null) {
            escape = class_5532.method_31511(this.crow, ESCAPE_DISTANCE, ESCAPE_HEIGHT, player.method_19538());
        }
        return escape;
    }

    @Override
    public boolean method_6266() {
        return this.crow.isAlarmed() && !this.crow.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        this.crow.setCircling(false);
        this.crow.setGliding(false);
        this.crow.takeOff();
        // The target is non-null here because the start check returns true only when an escape
        // point was found.
        this.crow.method_5942().method_6337(this.target.field_1352, this.target.field_1351, this.target.field_1350, ESCAPE_SPEED);
    }

    @Override
    public void method_6270() {
        this.target = null;
    }
}
