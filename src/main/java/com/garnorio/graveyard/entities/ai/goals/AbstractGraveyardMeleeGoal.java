/*
 * Drives a melee attacker toward its target and hands each tick to the subclass's attack. The
 * start check runs at most once per 20 world ticks, unless the target is new, has moved at least 4
 * blocks since it was last checked, or is already in reach. When it runs, it computes a path,
 * which start then hands to navigation. While running, tick re-paths on a randomized countdown,
 * lowers cooldown and animationTicker, then calls onTargetTick and attack. Stop drops a target
 * that fails the predicate and halts navigation.
 */
package com.garnorio.graveyard.entities.ai.goals;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_11;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

/**
 * Base melee attack goal: handles pathfinding and target reacquisition (mirroring
 * {@code MeleeAttackGoal}) and hands off to {@link #attack} every tick while a target
 * exists. Subclasses implement the actual attack.
 *
 * @param <E> the attacking entity type
 */
public abstract class AbstractGraveyardMeleeGoal<E extends class_1314> extends class_1352 {

    protected final E mob;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    /**
     * Computed in the start check and consumed by start, so it is only meaningful between those
     * two calls; it may be null when the target was already in reach.
     */
    private class_11 path;
    /**
     * Target position at the last re-path; all three at zero means none yet, which forces a
     * re-path on the first tick.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    private int updateCountdownTicks;
    /**
     * Counts down by one per tick, never below zero; subclasses set it through resetCooldown.
     */
    protected int cooldown;
    /**
     * World time of the last full start check, used for the 20-tick throttle.
     */
    private long lastUpdateTime;
    /**
     * Identity and position of the target at the last full check, compared by isNewOrFarMoved.
     */
    private UUID checkedTargetId;
    private double checkedTargetX;
    private double checkedTargetY;
    private double checkedTargetZ;
    /**
     * Lowered by one every tick with no floor, so it goes negative; only subclasses read it.
     */
    protected int animationTicker;
    protected boolean canFinishAttack = false;

    protected AbstractGraveyardMeleeGoal(E mob, double speed, boolean pauseWhenMobIdle, int initialAnimationTicker) {
        this.mob = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.animationTicker = initialAnimationTicker;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        long worldTime = this.mob.method_5770().method_8510();
        class_1309 livingEntity = this.mob.method_5968();
        // Backdating lastUpdateTime by 20 makes the throttle below pass this tick: at time 1000
        // with a check at 990 the gap is 10 and would block, but a new target makes it exactly 20.
        if (livingEntity != null && (this.isNewOrFarMoved(livingEntity) || this.isInReach(livingEntity))) {
            this.lastUpdateTime = worldTime - 20L;
        }

        if (worldTime - this.lastUpdateTime < 20L) {
            return false;
        } else {
            this.lastUpdateTime = worldTime;
            if (livingEntity != null && livingEntity.method_5805()) {
                this.rememberChecked(livingEntity);
                this.path = this.mob.method_5942().method_6349(livingEntity, 0);
                // A missing path still allows a start when the target is already within attack
                // reach.
                return this.path != null || this.isInReach(livingEntity);
            } else {
                return false;
            }
        }
    }

    /**
     * Inclusive: a squared distance equal to the squared attack distance counts as in reach.
     */
    private boolean isInReach(class_1309 target) {
        return this.getSquaredMaxAttackDistance(target) >= this.mob.method_5649(target.method_23317(), target.method_23318(), target.method_23321());
    }

    /**
     * The same UUID that moved less than 4 blocks (16 squared) gives false; a first or different
     * target always gives true.
     */
    private boolean isNewOrFarMoved(class_1309 target) {
        if (this.checkedTargetId != null && target.method_5667().equals(this.checkedTargetId)) {
            double x = target.method_23317() - this.checkedTargetX;
            double y = target.method_23318() - this.checkedTargetY;
            double z = target.method_23321() - this.checkedTargetZ;
            return x * x + y * y + z * z >= 16.0;
        } else {
            return true;
        }
    }

    private void rememberChecked(class_1309 target) {
        this.checkedTargetId = target.method_5667();
        this.checkedTargetX = target.method_23317();
        this.checkedTargetY = target.method_23318();
        this.checkedTargetZ = target.method_23321();
    }

    @Override
    public boolean method_6266() {
        class_1309 livingEntity = this.mob.method_5968();
        if (livingEntity == null) {
            return false;
        } else if (!livingEntity.method_5805()) {
            return false;
        } else if (!this.pauseWhenMobIdle) {
            return !this.mob.method_5942().method_6357();
        } else if (!this.mob.method_18407(livingEntity.method_24515())) {
            return false;
        } else {
            // With the pause flag, a spectator or creative player stops the chase.
            return !(livingEntity instanceof class_1657) || !livingEntity.method_7325() && !((class_1657)livingEntity).method_7337();
        }
    }

    @Override
    public void method_6269() {
        this.mob.method_5942().method_6334(this.path, this.speed);
        this.mob.method_19540(true);
        this.updateCountdownTicks = 0;
        this.cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 livingEntity = this.mob.method_5968();
        // A target that fails the predicate is cleared so it is not pursued again.
        if (!class_1301.field_6156.test(livingEntity)) {
            this.mob.method_5980(null);
        }

        this.mob.method_19540(false);
        this.mob.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        class_1309 livingEntity = this.mob.method_5968();
        if (livingEntity != null) {
            this.mob.method_5988().method_6226(livingEntity, 30.0F, 30.0F);
            double distanceSq = this.mob.method_5649(livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321());
            this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
            // Re-path only once the countdown is zero, the target is seen or the pause flag is
            // set, and the target has moved at least 1 block since the last re-path, no re-path
            // has happened yet, or a 5% random roll succeeds.
            if ((this.pauseWhenMobIdle || this.mob.method_5985().method_6369(livingEntity))
                    && this.updateCountdownTicks <= 0
                    && (this.targetX == 0.0 && this.targetY == 0.0 && this.targetZ == 0.0
                    || livingEntity.method_5649(this.targetX, this.targetY, this.targetZ) >= 1.0
                    || this.mob.method_59922().method_43057() < 0.05F)) {
                this.targetX = livingEntity.method_23317();
                this.targetY = livingEntity.method_23318();
                this.targetZ = livingEntity.method_23321();
                // Countdown of 4 to 10 ticks, plus 10 beyond 32 blocks or 5 beyond 16 blocks, plus
                // 15 when no path is found; at 20 blocks (400 squared) with a roll of 3 it is
                // 4+3+5 = 12 before the final adjustment.
                this.updateCountdownTicks = 4 + this.mob.method_59922().method_43048(7);
                if (distanceSq > 1024.0) {
                    this.updateCountdownTicks += 10;
                } else if (distanceSq > 256.0) {
                    this.updateCountdownTicks += 5;
                }

                if (!this.mob.method_5942().method_6335(livingEntity, this.speed)) {
                    this.updateCountdownTicks += 15;
                }

                this.updateCountdownTicks = method_38847(this.updateCountdownTicks);
            }

            this.cooldown = Math.max(this.cooldown - 1, 0);
            this.animationTicker--;
            // The hook runs before attack so subclasses can update state that attack reads.
            this.onTargetTick();
            this.attack(livingEntity, distanceSq);
        }
    }

    protected void onTargetTick() {}

    protected abstract void attack(class_1309 target, double squaredDistance);

    /**
     * Twice the mob width squared plus the target width: a 0.6-wide mob against a 0.6-wide target
     * gives 1.44 + 0.6 = 2.04.
     */
    protected double getSquaredMaxAttackDistance(class_1309 entity) {
        return this.mob.method_17681() * 2.0F * this.mob.method_17681() * 2.0F + entity.method_17681();
    }

    /**
     * The tick count passes through the same adjustment used for the re-path countdown before it
     * is stored.
     */
    protected void resetCooldown(int ticks) {
        this.cooldown = method_38847(ticks);
    }
}
