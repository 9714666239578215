package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.MagpieEntity;

import net.minecraft.class_1657;
import net.minecraft.class_3532;

/**
 * Hops a magpie away from a player who comes near, before the player is close enough to startle it into flight.
 */
public class HopAwayGoal extends HopGoal {
    private static final double RANGE = 6D;

    public HopAwayGoal(MagpieEntity magpie) {
        super(magpie);
    }

    @Override
    protected boolean chooseDirection() {
        class_1657 player = this.magpie.method_37908().method_18460(this.magpie, RANGE);
        if (player == null) {
            return false;
        }
        this.yaw = (float) (class_3532.method_15349(this.magpie.method_23321() - player.method_23321(), this.magpie.method_23317() - player.method_23317()) * 57.2957763671875) - 90.0F;
        return true;
    }
}
