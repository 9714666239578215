package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.CrowEntity;

import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Settles a crow that is neither alarmed nor circling on a nearby block of its settle tag (fields, crops, perches).
 * Crops count only while the config lets crows eat them (behaviour.crowsEatCrops).
 */
public class SettleGoal extends FlyOntoPerchGoal {
    private final CrowEntity crow;

    public SettleGoal(CrowEntity crow, double speed) {
        super(crow, speed);
        this.crow = crow;
    }

    @Override
    public boolean method_6264() {
        return !this.crow.isAlarmed() && !this.crow.isCircling() && super.method_6264();
    }

    @Override
    public boolean method_6266() {
        return !this.crow.isAlarmed() && super.method_6266();
    }

    @Override
    protected boolean isPerch(class_2680 state) {
        return super.isPerch(state) && (!state.method_26164(class_3481.field_20341) || Graveyard.getConfig().flag("crowsEatCrops", true));
    }
}
