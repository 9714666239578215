/*
 * Walks a magpie on the ground to a random point 2 to 5 blocks away. About one start check in 80
 * picks the point. Start sets the walking flag and a budget of 80 ticks. Each tick the move
 * control steers toward the point. The walk ends when the magpie is near the point, bumps into
 * something, leaves the ground or runs out of time. Stopping clears the walking flag.
 */
package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.MagpieEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;

/**
 * Lets a magpie on the ground walk a few blocks now and then. Its move control steers it there, as a path would make
 * it take off.
 */
public class WalkGoal extends class_1352 {
    private static final int START_CHANCE = 80;
    private static final int MIN_DISTANCE = 2;
    private static final int DISTANCE_SPREAD = 4;
    private static final double SPEED = 0.6D;
    private static final int MAX_TICKS = 80;

    private final MagpieEntity magpie;
    private double targetX, targetZ;
    private int ticksLeft;

    public WalkGoal(MagpieEntity magpie) {
        this.magpie = magpie;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Each test must pass before the random roll, and nextInt(80) is 0 about once in 80
        // checks.
        if (!this.magpie.method_24828() || this.magpie.isFlying() || this.magpie.method_59922().method_43048(START_CHANCE) != 0) {
            return false;
        }
        double angle = this.magpie.method_59922().method_43058() * Math.PI * 2;
        // nextInt(4) gives 0 to 3, so the distance is 2 to 5 blocks; with an angle of 0 and a
        // distance of 3, the point lies 3 blocks along +X.
        double distance = MIN_DISTANCE + this.magpie.method_59922().method_43048(DISTANCE_SPREAD);
        this.targetX = this.magpie.method_23317() + Math.cos(angle) * distance;
        this.targetZ = this.magpie.method_23321() + Math.sin(angle) * distance;
        return true;
    }

    @Override
    public boolean method_6266() {
        // The magpie's own y is used in the distance check, so only horizontal distance counts:
        // the walk ends within half a block, since 0.5 squared is 0.25.
        return this.ticksLeft > 0 && this.magpie.method_24828() && !this.magpie.field_5976
                && this.magpie.method_5649(this.targetX, this.magpie.method_23318(), this.targetZ) > 0.25;
    }

    @Override
    public void method_6269() {
        // MAX_TICKS caps a walk that never reaches its point, for instance one blocked without a
        // horizontal collision.
        this.ticksLeft = MAX_TICKS;
        this.magpie.setWalking(true);
    }

    @Override
    public boolean method_38846() {
        // Ticking every game tick makes ticksLeft count real ticks and keeps the move control fed
        // each tick.
        return true;
    }

    @Override
    public void method_6268() {
        this.ticksLeft--;
        // The move target has to be set again every tick, and it keeps the current height so the
        // magpie only steers across the ground.
        this.magpie.method_5962().method_6239(this.targetX, this.magpie.method_23318(), this.targetZ, SPEED);
    }

    @Override
    public void method_6270() {
        this.magpie.setWalking(false);
    }
}
