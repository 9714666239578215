package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.CrowEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;

/**
 * Keeps a crow with its flock: a crow without a leader looks for a flock to join now and then, and a member that has
 * fallen behind flies back toward its leader until it is close again.
 */
public class JoinFlockGoal extends class_1352 {
    /** Ticks between looks for a flock. */
    private static final int SEARCH_INTERVAL = 20;
    /** Ticks between new paths toward the moving leader. */
    private static final int REPATH_INTERVAL = 10;

    private final CrowEntity crow;
    private int repathTicks;

    public JoinFlockGoal(CrowEntity crow) {
        this.crow = crow;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!this.crow.hasLeader() && this.crow.field_6012 % SEARCH_INTERVAL == 0) {
            this.crow.findFlock();
        }
        return this.crow.hasLeader() && !this.crow.isCloseToLeader();
    }

    @Override
    public void method_6269() {
        this.repathTicks = 0;
    }

    @Override
    public void method_6268() {
        if (--this.repathTicks <= 0) {
            this.repathTicks = this.method_38847(REPATH_INTERVAL);
            this.crow.moveTowardLeader();
        }
    }

    @Override
    public void method_6270() {
        this.crow.method_5942().method_6340();
    }
}
