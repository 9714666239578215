package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.CrowEntity;
import com.garnorio.graveyard.util.CrowAnchors;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3532;

/**
 * Circles the crow's anchor in a wide ring above it. The flock head starts the
 * circling at random; the other flock members follow for as long as the head circles.
 */
public class CircleAnchorGoal extends class_1352 {
    private static final double SPEED = 1.0;
    /** Distance along the ring advanced per tick, in blocks. */
    private static final float RING_SPEED = 0.2f;
    private static final int MIN_RADIUS = 8;
    private static final int RADIUS_SPREAD = 6;
    /** How far over the anchor the ring sits at its lowest. */
    private static final int MIN_HEIGHT = 10;
    private static final int HEIGHT_SPREAD = 6;
    /** How long the head circles, in ticks. */
    private static final int DURATION = 600;
    private static final int START_CHANCE = 240;

    private final CrowEntity crow;
    private float phase;
    private int radius;
    private int height;
    private double ringY;
    private int direction;
    private int ticksLeft;
    private int stuckTicks;
    private boolean aborted;

    public CircleAnchorGoal(CrowEntity crow) {
        this.crow = crow;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.crow.isAlarmed() || this.crow.isPecking() || this.crow.getAnchor() == null) {
            return false;
        }
        CrowEntity head = this.crow.getFlockHead();
        if (head != this.crow) {
            // Flock members circle whenever their head does.
            return head.isCircling();
        }
        if (this.crow.method_59922().method_43048(START_CHANCE) != 0) {
            return false;
        }
        head.setCircling(true);
        return true;
    }

    @Override
    public boolean method_6266() {
        if (this.aborted || this.crow.isAlarmed() || this.crow.getAnchor() == null) {
            return false;
        }
        CrowEntity head = this.crow.getFlockHead();
        // Only the head runs out of time; members follow the head's state.
        return head == this.crow ? this.ticksLeft > 0 : head.isCircling();
    }

    @Override
    public void method_6269() {
        CrowAnchors.Anchor anchor = this.crow.getAnchor();
        if (anchor == null) {
            return;
        }
        class_2338 pos = anchor.pos();
        this.crow.takeOff();
        this.crow.method_5942().method_6340();
        this.radius = MIN_RADIUS + this.crow.method_59922().method_43048(RADIUS_SPREAD);
        this.height = MIN_HEIGHT + this.crow.method_59922().method_43048(HEIGHT_SPREAD);
        this.direction = this.crow.getFlockHead().method_5628() % 2 == 0 ? 1 : -1;
        this.phase = (float) Math.atan2(this.crow.method_23321() - pos.method_10260(), this.crow.method_23317() - pos.method_10263());
        this.ticksLeft = DURATION;
        this.stuckTicks = 0;
        this.aborted = false;
        // Fly at least three blocks above the highest surface under the ring.
        this.ringY = Math.max(pos.method_10264() + this.height, findMaxTop(pos) + 3);
        this.crow.setGliding(true);
    }

    /**
     * The highest surface among the anchor column and eight evenly spaced points on the ring.
     */
    private int findMaxTop(class_2338 pos) {
        class_1937 world = this.crow.method_37908();
        int maxTop = world.method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
        for (int k = 0; k < 8; k++) {
            float angle = k * 0.7853982f;
            int x = pos.method_10263() + class_3532.method_15375(class_3532.method_15362(angle) * this.radius);
            int z = pos.method_10260() + class_3532.method_15375(class_3532.method_15374(angle) * this.radius);
            maxTop = Math.max(maxTop, world.method_8624(class_2902.class_2903.field_13197, x, z));
        }
        return maxTop;
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        CrowAnchors.Anchor anchor = this.crow.getAnchor();
        if (anchor == null) {
            return;
        }
        class_2338 pos = anchor.pos();
        this.ticksLeft--;
        this.phase += RING_SPEED / this.radius * this.direction;
        // Give up the ring after being blocked horizontally for 20 ticks in a row.
        if (this.crow.field_5976) {
            this.stuckTicks++;
        } else {
            this.stuckTicks = 0;
        }
        if (this.stuckTicks >= 20) {
            this.aborted = true;
            return;
        }
        double x = pos.method_10263() + 0.5 + class_3532.method_15362(this.phase) * this.radius;
        double z = pos.method_10260() + 0.5 + class_3532.method_15374(this.phase) * this.radius;
        this.crow.method_5962().method_6239(x, this.ringY, z, SPEED);
    }

    @Override
    public void method_6270() {
        this.crow.setGliding(false);
        // Only the head ends the circling for the flock.
        if (this.crow.getFlockHead() == this.crow) {
            this.crow.setCircling(false);
        }
        this.crow.method_5942().method_6340();
    }
}
