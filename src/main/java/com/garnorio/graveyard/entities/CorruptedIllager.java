package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.entities.ai.goals.AbstractGraveyardMeleeGoal;

import java.util.EnumSet;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1405;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3730;
import net.minecraft.class_4051;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

/**
 * A hostile illager-like mob: it targets the closest player it can see, runs to it and hits it in melee, and wanders
 * otherwise; spawned, it is equipped (initEquipment).
 */
public class CorruptedIllager extends class_1314 {
    private static final class_2940<Boolean> CHASING = class_2945.method_12791(CorruptedIllager.class, class_2943.field_13323);

    /** The name is the mob's id (e.g. "acolyte"); its type, registered under that id, is what the game goes by. */
    protected CorruptedIllager(class_1299<? extends CorruptedIllager> entityType, class_1937 world, String name) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createCorruptedIllagerAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.35).method_26868(class_5134.field_23717, 12.0)
                .method_26868(class_5134.field_23716, 24.0).method_26868(class_5134.field_23721, 5.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(CHASING, false);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new MeleeGoal(this));
        this.field_6201.method_6277(8, new class_1394(this, this.getWanderSpeed()));
        this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(1, new TargetPlayerGoal(this));
    }

    protected double getWanderSpeed() {
        return 0.6;
    }

    public boolean isChasing() {
        return this.field_6011.method_12789(CHASING);
    }

    public void setChasing(boolean chasing) {
        this.field_6011.method_12778(CHASING, chasing);
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData);
        this.method_5964(this.field_5974, difficulty);
        return result;
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        LegacyEntityData.read(this, nbt);
    }

    /** PathAwareEntity's canSpawn does not reach MobEntity's (and its woven gate), so the gate is asked here. */
    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return !MobSpawnGate.blocks(this.method_5864(), spawnReason)
                && !MobSpawnGate.inForbiddenBiome(world, this.method_24515(), this.method_5864(), spawnReason);
    }

    /** Runs at the target and, in reach and off cooldown, attacks it (tryAttack); the mob chases while it runs. */
    private static final class MeleeGoal extends AbstractGraveyardMeleeGoal<CorruptedIllager> {
        MeleeGoal(CorruptedIllager mob) {
            super(mob, 1.0, true, 0);
        }

        @Override
        public void method_6269() {
            super.method_6269();
            this.mob.setChasing(true);
        }

        @Override
        public void method_6270() {
            super.method_6270();
            this.mob.setChasing(false);
        }

        @Override
        protected void attack(class_1309 target, double squaredDistance) {
            if (squaredDistance <= this.getSquaredMaxAttackDistance(target) && this.cooldown <= 0) {
                // Longer than the longest wind-up (a 27-tick strike), so no attack restarts one under way
                this.resetCooldown(30);
                this.mob.method_6121(target);
            }
        }
    }

    /** Targets the closest player within follow range that it may attack and sees. */
    private static final class TargetPlayerGoal extends class_1405 {
        TargetPlayerGoal(CorruptedIllager mob) {
            super(mob, true);
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        }

        @Override
        public boolean method_6264() {
            this.field_6664 = this.field_6660.method_37908().method_18460(this.field_6660, this.field_6660.method_45325(class_5134.field_23717));
            return this.method_6328(this.field_6664, class_4051.field_18092);
        }

        @Override
        public void method_6269() {
            this.field_6660.method_5980(this.field_6664);
        }
    }
}
