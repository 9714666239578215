package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.CorvidEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Flies a corvid onto the nearest perch (a block of its perch tag) around it, or around its home once it has strayed
 * too far from it, and lands it there: the flight ends over the perch, then the bird drops onto it. A perch without a
 * collision shape (crops, say) is landed in rather than on.
 */
public class FlyOntoPerchGoal extends class_1352 {
    private static final int SEARCH_RADIUS = 8;
    private static final int SEARCH_HEIGHT = 4;
    /** One try in this many checks. */
    private static final int START_CHANCE = 40;
    /** How long the drop onto the perch may take, in ticks. */
    private static final int LANDING_TICKS = 100;

    private final CorvidEntity corvid;
    private final double speed;
    @Nullable
    private class_2338 landing;
    private int landingTicks;

    public FlyOntoPerchGoal(CorvidEntity corvid, double speed) {
        this.corvid = corvid;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        boolean strayed = this.corvid.isFarFromHome();
        if (this.corvid.isHopping() || this.corvid.isPerched() && !strayed || this.corvid.method_59922().method_43048(START_CHANCE) != 0) {
            return false;
        }
        this.landing = this.findLanding(strayed ? this.corvid.getHome() : this.corvid.method_24515());
        return this.landing != null;
    }

    /** The free spot on or in the nearest perch around the center, or null. */
    @Nullable
    private class_2338 findLanding(class_2338 center) {
        class_1937 world = this.corvid.method_37908();
        class_2338 best = null;
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dy = -SEARCH_HEIGHT; dy <= SEARCH_HEIGHT; dy++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    class_2338 pos = center.method_10081(new class_2338(dx, dy, dz));
                    class_2680 state = world.method_8320(pos);
                    if (!this.isPerch(state)) {
                        continue;
                    }
                    class_2338 spot = state.method_26220(world, pos).method_1110() ? pos : pos.method_10084();
                    if (!world.method_8320(spot).method_26220(world, spot).method_1110() || spot.equals(this.corvid.method_24515())) {
                        continue;
                    }
                    if (best == null || spot.method_10262(center) < best.method_10262(center)) {
                        best = spot;
                    }
                }
            }
        }
        return best;
    }

    protected boolean isPerch(class_2680 state) {
        return state.method_26164(this.corvid.getPerchTag());
    }

    @Override
    public boolean method_6266() {
        return !this.corvid.method_5942().method_6357() || !this.corvid.method_24828() && this.landingTicks > 0;
    }

    @Override
    public void method_6269() {
        this.landingTicks = LANDING_TICKS;
        this.corvid.takeOff();
        this.corvid.method_5942().method_6337(this.landing.method_10263() + 0.5, this.landing.method_10264() + 1, this.landing.method_10260() + 0.5, this.speed);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        // Once over the perch, sink onto it (aiming below its top, so the bird comes to rest on it).
        if (this.corvid.method_5942().method_6357()) {
            this.landingTicks--;
            this.corvid.method_5962().method_6239(this.landing.method_10263() + 0.5, this.landing.method_10264() - 0.5, this.landing.method_10260() + 0.5, this.speed);
        }
    }

    @Override
    public void method_6270() {
        this.corvid.method_5942().method_6340();
        this.landing = null;
    }
}
