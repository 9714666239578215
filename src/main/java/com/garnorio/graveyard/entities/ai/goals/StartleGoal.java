/*
 * Makes a corvid flee from the nearest player within range. A sneaking player counts only inside
 * half that range. The start check picks an escape spot away from the player, with a second search
 * as fallback, and starts only if one is found. On start the corvid takes off and its navigation
 * heads for that spot. The goal runs until navigation is idle.
 */
package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.CorvidEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_5532;
import net.minecraft.class_5533;

import org.jetbrains.annotations.Nullable;

/**
 * Startles a corvid when a player comes within range: it takes off and flies away from the player.
 * Sneaking players are noticed only at half the range.
 */
public class StartleGoal extends class_1352 {
    private static final double SNEAK_FACTOR = 0.5D;
    private static final int ESCAPE_DISTANCE = 12;
    private static final int ESCAPE_HEIGHT = 8;
    private static final double ESCAPE_SPEED = 1.3D;

    private final CorvidEntity corvid;
    private final double range;
    @Nullable
    private class_243 target;

    public StartleGoal(CorvidEntity corvid, double range) {
        this.corvid = corvid;
        this.range = range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Gives the nearest player within range, or null when none is that close.
        class_1657 player = this.corvid.method_37908().method_18460(this.corvid, this.range);
        if (player == null) {
            return false;
        }
        double sneakRange = this.range * SNEAK_FACTOR;
        // Squared distances are compared so no root is needed; with a range of 8, a sneaking
        // player is ignored beyond 4 blocks, that is a squared distance above 16.
        if (player.method_5715() && this.corvid.method_5858(player) > sneakRange * sneakRange) {
            return false;
        }
        // A unit vector from the player to the corvid; its x and z give the flight direction.
        class_243 away = this.corvid.method_19538().method_1020(player.method_19538()).method_1029();
        // Searches up to 12 blocks out and 8 blocks up along the away direction, within a spread
        // angle of π/2.
        this.target = class_5533.method_31524(this.corvid, ESCAPE_DISTANCE, ESCAPE_HEIGHT, away.field_1352, away.field_1350, (float) Math.PI / 2F, 8, 4);
        if (this.target == null) {
            this.target = class_5532.method_31511(this.corvid, ESCAPE_DISTANCE, ESCAPE_HEIGHT, player.method_19538());
        }
        return this.target != null;
    }

    @Override
    public boolean method_6266() {
        // The corvid keeps fleeing until its navigation has nothing left to follow.
        return !this.corvid.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        this.corvid.takeOff();
        // Target is non-null here, as the start check only succeeds once one is found.
        this.corvid.method_5942().method_6337(this.target.field_1352, this.target.field_1351, this.target.field_1350, ESCAPE_SPEED);
    }

    @Override
    public void method_6270() {
        this.target = null;
    }
}
