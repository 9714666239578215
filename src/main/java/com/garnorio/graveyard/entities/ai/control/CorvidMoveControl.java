package com.garnorio.graveyard.entities.ai.control;

import com.garnorio.graveyard.entities.CorvidEntity;

import net.minecraft.class_1331;
import net.minecraft.class_1335;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

/**
 * Flying move control for corvids. Forward speed follows the movement attribute,
 * while vertical speed is eased toward a bounded climb or sink rate derived from the
 * current horizontal speed. While preparing to take off the corvid only turns.
 */
public class CorvidMoveControl extends class_1331 {
    private static final float MAX_PITCH_CHANGE = 10.0f;
    /** Within this many blocks vertically, level out toward the target instead of steering at it. */
    private static final double VERTICAL_DEADZONE = 0.15;
    /** Scale applied to the height difference when the target is nearly overhead or below. */
    private static final double VERTICAL_GAIN = 0.2;
    /** Minimum horizontal speed assumed when deriving the vertical speed. */
    private static final double CRUISE_SPEED = 0.25;
    /** Largest downward vertical speed that is commanded. */
    private static final double MAX_SINK = 0.3;
    /** Largest upward vertical speed that is commanded. */
    private static final double MAX_CLIMB = 0.2;
    /** Fraction of the flying speed attribute used while coasting. */
    private static final double COAST_THRUST = 0.6;

    private final CorvidEntity corvid;

    public CorvidMoveControl(CorvidEntity entity) {
        super(entity, 10, false); // maxPitchChange unused; we drive the pitch instead
        this.corvid = entity;
    }

    @Override
    public void method_6240() {
        if (this.field_6374 != class_1335.class_1336.field_6378) {
            this.coast();
            return;
        }
        this.field_6374 = class_1335.class_1336.field_6377;
        this.field_6371.method_5875(!this.field_6371.method_24828());

        double dx = this.field_6370 - this.field_6371.method_23317();
        double dy = this.field_6369 - this.field_6371.method_23318();
        double dz = this.field_6367 - this.field_6371.method_23321();
        double distanceSq = dx * dx + dy * dy + dz * dz;
        if (distanceSq < 2.5E-7) {
            this.field_6371.method_5976(0.0f);
            this.field_6371.method_5930(0.0f);
            return;
        }

        float yaw = (float) (class_3532.method_15349(dz, dx) * (180.0F / (float) Math.PI)) - 90.0f;
        this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), yaw, 90.0f));

        if (this.corvid.isPreparingTakeoff()) {
            this.field_6371.method_6125(0.0f);
            this.field_6371.method_5930(0.0f);
            return;
        }

        double attribute = this.field_6371.method_45325(this.field_6371.method_24828() ? class_5134.field_23719 : class_5134.field_23720);
        this.field_6371.method_6125((float) (this.field_6372 * attribute));

        double horizontal = Math.sqrt(dx * dx + dz * dz);
        class_243 velocity = this.field_6371.method_18798();
        // Level out when close in height; otherwise ease the vertical speed toward a
        // bounded rate that points at the target.
        double desired;
        if (Math.abs(dy) < VERTICAL_DEADZONE) {
            desired = 0.0;
        } else if (horizontal < 1.0) {
            desired = class_3532.method_15350(dy * VERTICAL_GAIN, -MAX_SINK, MAX_CLIMB);
        } else {
            double cruise = Math.max(Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350), CRUISE_SPEED);
            desired = class_3532.method_15350(cruise * dy / horizontal, -MAX_SINK, MAX_CLIMB);
        }
        this.field_6371
                .method_18800(velocity.field_1352, class_3532.method_16436(0.3, velocity.field_1351, desired), velocity.field_1350);

        this.field_6371.method_5976(0.0f);
        float pitch = (float) -(class_3532.method_15349(dy, horizontal) * (180.0F / (float) Math.PI));
        this.field_6371.method_36457(this.method_6238(this.field_6371.method_36455(), pitch, MAX_PITCH_CHANGE));
    }

    /**
     * Without a move target, keeps a flying corvid airborne: it keeps some forward
     * thrust and eases its vertical speed toward a slight sink, a climb when blocked
     * horizontally, or a rise when in water. Otherwise all movement input is cleared.
     */
    private void coast() {
        if (this.corvid.isFlying()
                && !this.corvid.isHopping()
                && !this.field_6371.method_24828()
                && this.corvid.method_5805()) {
            this.field_6371.method_5875(true);
            double attribute = this.field_6371.method_45325(class_5134.field_23720);
            this.field_6371.method_6125((float) (COAST_THRUST * attribute));
            class_243 velocity = this.field_6371.method_18798();
            double targetVy = this.field_6371.method_5799() ? 0.25 : (this.field_6371.field_5976 ? 0.12 : -0.04);
            this.field_6371.method_18800(velocity.field_1352, class_3532.method_16436(0.2, velocity.field_1351, targetVy), velocity.field_1350);
            this.field_6371.method_5976(0.0f);
            this.field_6371.method_36457(this.method_6238(this.field_6371.method_36455(), 0.0f, MAX_PITCH_CHANGE));
        } else {
            this.field_6371.method_5875(false);
            this.field_6371.method_5976(0.0f);
            this.field_6371.method_5930(0.0f);
        }
    }
}
