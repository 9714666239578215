package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.MagpieEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_3532;

/**
 * Lets a magpie on the ground hop about now and then: a few short hops in one direction, each one from the ground.
 */
public class HopGoal extends class_1352 {
    private static final int START_CHANCE = 60;
    private static final int MAX_HOPS = 3;
    /** Horizontal and upward push of one hop. */
    private static final double HOP_SPEED = 0.2D;
    private static final double HOP_LIFT = 0.3D;

    protected final MagpieEntity magpie;
    /** The direction of the hops, in degrees. */
    protected float yaw;
    private int hopsLeft;

    public HopGoal(MagpieEntity magpie) {
        this.magpie = magpie;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return this.magpie.method_24828() && !this.magpie.isFlying() && this.chooseDirection();
    }

    /** Whether to hop now, setting the direction: now and then, any way. */
    protected boolean chooseDirection() {
        this.yaw = this.magpie.method_59922().method_43057() * 360.0F;
        return this.magpie.method_59922().method_43048(START_CHANCE) == 0;
    }

    @Override
    public boolean method_6266() {
        return this.hopsLeft > 0 || !this.magpie.method_24828();
    }

    @Override
    public void method_6269() {
        this.hopsLeft = 1 + this.magpie.method_59922().method_43048(MAX_HOPS);
        this.magpie.method_5942().method_6340();
        this.magpie.setHopping(true);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (this.hopsLeft > 0 && this.magpie.method_24828()) {
            this.hopsLeft--;
            this.magpie.method_36456(this.yaw);
            this.magpie.method_5636(this.yaw);
            float radians = this.yaw * 0.017453292F;
            this.magpie.method_18800(-class_3532.method_15374(radians) * HOP_SPEED, HOP_LIFT, class_3532.method_15362(radians) * HOP_SPEED);
            this.magpie.field_6007 = true;
        }
    }

    @Override
    public void method_6270() {
        this.magpie.setHopping(false);
    }
}
