/*
 * Drives a GeckoLib-animated corrupted illager whose decay, claws, attack frames and idle glitches
 * are shared between server and client through synced data keys. The server ticks the spawn,
 * attack and glitch timers down every tick and alternates strike and bite attacks. It deals the
 * delayed damage only when the attack timer reaches the hit frame. The AI tick sets the wandering
 * flag and randomly starts an idle glitch. On the client, the animation table picks an animation
 * from the same flags. Sounds start either from animation keyframe callbacks or, while the entity
 * is not rendered, from a countdown that follows the same choice.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.entities.ai.ChaseTarget;
import com.garnorio.graveyard.entities.animation.AnimationClock;
import com.garnorio.graveyard.entities.animation.AnimationPreview;
import com.garnorio.graveyard.entities.animation.AnimationTable;
import com.garnorio.graveyard.init.TGSounds;

import java.util.function.Supplier;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AnimatedCorruptedIllager extends CorruptedIllager implements GeoEntity {
    private static final String ANIMATION_PREFIX = "animation.corrupted_illager.";

    /**
     * Animation lengths in ticks. SPAWN_TICKS, STRIKE_TICKS, BITE_TICKS and GLITCH_TICKS seed the
     * synced timers, and DEATH_TICKS ends the death sequence.
     */
    private static final int SPAWN_TICKS = 92;
    private static final int DEATH_TICKS = 49;
    private static final int GLITCH_TICKS = 49;
    private static final int STRIKE_TICKS = 27;
    private static final int BITE_TICKS = 21;
    /**
     * Ticks into the strike or bite at which damage lands. resolvePendingHit turns them into a
     * remaining-timer value: 27 - 16 = 11 for a strike and 21 - 13 = 8 for a bite.
     */
    private static final int STRIKE_HIT_TICKS = 16;
    private static final int BITE_HIT_TICKS = 13;

    /**
     * While resting, a glitch starts with a 1 in 2400 chance per AI tick, and after that no new
     * glitch can start for 600 ticks.
     */
    private static final int GLITCH_CHANCE = 2400;
    private static final int GLITCH_COOLDOWN_TICKS = 600;
    /**
     * A repeat of the sound already playing is ignored until it is within 2 ticks of its length.
     */
    private static final int SOUND_RESTART_SLACK = 2;

    /**
     * ATTACK_KIND flips between these two values on each attack.
     */
    private static final byte ATTACK_STRIKE = 0;
    private static final byte ATTACK_BITE = 1;

    /**
     * Decay is a value from 1 to DECAY_LEVELS, so here 1 or 2.
     */
    private static final int DECAY_LEVELS = 2;

    /**
     * Bit flags stored in CLAWS. Valid values run from 0 to 3, where 3 means both claws.
     */
    private static final int LEFT_CLAW = 1;
    private static final int RIGHT_CLAW = 2;

    /**
     * Limb speed above MOVING_LIMB_SPEED counts as moving. Navigating without such movement for
     * WANDER_STUCK_TICKS ticks drops the wander flag.
     */
    private static final double WANDER_SPEED = 0.27;
    private static final float MOVING_LIMB_SPEED = 0.05F;
    private static final int WANDER_STUCK_TICKS = 20;

    /**
     * Synced data keys, written on the server and read on both sides by the animation and sound
     * choice.
     */
    private static final class_2940<Byte> DECAY = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13319);
    private static final class_2940<Integer> SPAWN_TIMER = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13327);
    private static final class_2940<Integer> ATTACK_TIMER = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13327);
    private static final class_2940<Byte> ATTACK_KIND = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13319);
    private static final class_2940<Integer> GLITCH_TIMER = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13327);
    private static final class_2940<Byte> CLAWS = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13319);
    private static final class_2940<Boolean> WANDERING = class_2945.method_12791(AnimatedCorruptedIllager.class, class_2943.field_13323);

    private static final RawAnimation SPAWN = RawAnimation.begin().thenPlayAndHold(ANIMATION_PREFIX + "spawn");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold(ANIMATION_PREFIX + "blow_apart");
    private static final RawAnimation STRIKE = RawAnimation.begin().thenPlayAndHold(ANIMATION_PREFIX + "strike");
    private static final RawAnimation BITE = RawAnimation.begin().thenPlayAndHold(ANIMATION_PREFIX + "bite");
    private static final RawAnimation GLITCH = RawAnimation.begin().thenPlayAndHold(ANIMATION_PREFIX + "glitch");
    private static final RawAnimation ATTACK_RUN = RawAnimation.begin().thenLoop(ANIMATION_PREFIX + "attack_run");
    private static final RawAnimation WANDER = RawAnimation.begin().thenLoop(ANIMATION_PREFIX + "wander");
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop(ANIMATION_PREFIX + "idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Living target of the last attack, held until the attack timer reaches the hit frame. It is
     * neither synced nor saved.
     */
    @Nullable
    private class_1309 pendingTarget;
    /**
     * Server-side ticks left before another glitch may start.
     */
    private int glitchCooldown;
    /**
     * Consecutive AI ticks spent navigating without moving.
     */
    private int stuckTicks;

    /**
     * Sound chosen by the countdown path, and the ticks until it next starts. A value of 0 means
     * nothing is scheduled.
     */
    private AnimationSound currentSound = AnimationSound.SILENT;
    private int soundCountdown;

    /**
     * Sound last started and the field_6012 value at its start, used to suppress early restarts.
     */
    private AnimationSound playingSound = AnimationSound.SILENT;
    private int soundStartAge;

    protected AnimatedCorruptedIllager(class_1299<? extends CorruptedIllager> entityType, class_1937 world, String name) {
        super(entityType, world, name);
    }

    /**
     * Subclasses return true to have the spawn timer set when the entity spawns.
     */
    protected boolean hasSpawnAnimation() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DECAY, (byte) 0);
        builder.method_56912(SPAWN_TIMER, 0);
        builder.method_56912(ATTACK_TIMER, 0);
        // Starting at BITE makes the first attack a strike, because method_6121 flips the kind
        // before using it.
        builder.method_56912(ATTACK_KIND, ATTACK_BITE);
        builder.method_56912(GLITCH_TIMER, 0);
        // -1 is out of range, so getClaws falls back to the UUID until a value is set.
        builder.method_56912(CLAWS, (byte) -1);
        builder.method_56912(WANDERING, false);
    }

    /**
     * Returns the synced decay when it is 1 or 2. Otherwise, as with the default 0, it derives a
     * stable 1 or 2 from the UUID hash; for example, hash 7 gives floorMod(7, 2) + 1 = 2.
     */
    public int getDecay() {
        byte decay = this.field_6011.method_12789(DECAY);
        return decay >= 1 && decay <= DECAY_LEVELS ? decay : Math.floorMod(this.method_5667().hashCode(), DECAY_LEVELS) + 1;
    }

    @Override
    protected double getWanderSpeed() {
        return WANDER_SPEED;
    }

    public boolean hasLeftClaw() {
        return (this.getClaws() & LEFT_CLAW) != 0;
    }

    public boolean hasRightClaw() {
        return (this.getClaws() & RIGHT_CLAW) != 0;
    }

    /**
     * Returns the synced bits when they lie in 0 to 3. Otherwise it uses the top two bits of the
     * UUID's most significant half, which the shift by 62 turns into a value from 0 to 3.
     */
    private int getClaws() {
        byte claws = this.field_6011.method_12789(CLAWS);
        return claws >= 0 && claws <= (LEFT_CLAW | RIGHT_CLAW) ? claws : (int) (this.method_5667().getMostSignificantBits() >>> 62);
    }

    public int getSpawnTimer() {
        return this.field_6011.method_12789(SPAWN_TIMER);
    }

    /**
     * Randomizes decay to 1 or 2 and claws to 0 to 3. For subclasses with a spawn animation it
     * also starts the 92-tick spawn timer, unless spawnReason is field_16472 or field_16474.
     */
    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData);
        this.field_6011.method_12778(DECAY, (byte) (this.field_5974.method_43048(DECAY_LEVELS) + 1));
        this.field_6011.method_12778(CLAWS, (byte) this.field_5974.method_43048((LEFT_CLAW | RIGHT_CLAW) + 1));
        boolean unseenSpawn = spawnReason == class_3730.field_16472 || spawnReason == class_3730.field_16474;
        if (this.hasSpawnAnimation() && !unseenSpawn) {
            this.field_6011.method_12778(SPAWN_TIMER, SPAWN_TICKS);
        }
        return result;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves the effective values, so a fallback derived from the UUID is stored as a fixed
        // value.
        nbt.method_10567("Decay", (byte) this.getDecay());
        nbt.method_10567("Claws", (byte) this.getClaws());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Type 99 accepts any numeric tag. An out-of-range decay is ignored, and the synced value
        // stays as it was.
        if (nbt.method_10573("Decay", 99)) {
            byte decay = nbt.method_10571("Decay");
            if (decay >= 1 && decay <= DECAY_LEVELS) {
                this.field_6011.method_12778(DECAY, decay);
            }
        }
        if (nbt.method_10573("Claws", 99)) {
            // Claws are stored unchecked, but getClaws ignores any value outside 0 to 3.
            this.field_6011.method_12778(CLAWS, nbt.method_10571("Claws"));
        }
    }

    @Override
    public void method_5773() {
        // The timers tick down before resolvePendingHit, so the hit check sees each value after
        // this tick's decrement.
        if (!this.method_37908().method_8608()) {
            this.tickDown(SPAWN_TIMER);
            this.tickDown(ATTACK_TIMER);
            this.tickDown(GLITCH_TIMER);
            this.resolvePendingHit();
        }
        super.method_5773();
        // Whenever method_5987 is true, chasing and the wander flag are cleared after the
        // superclass tick, so neither ATTACK_RUN nor the flag-driven WANDER is chosen.
        if (!this.method_37908().method_8608() && this.method_5987()) {
            this.setChasing(false);
            this.field_6011.method_12778(WANDERING, false);
        }
        // Client sounds run only when no preview animation is forced, and onAnimationKeyframeZero
        // skips that same case.
        if (this.method_37908().method_8608() && AnimationPreview.forcedAnimation(this) == null) {
            this.tickAnimationSound();
        }
    }

    /**
     * Checks its conditions in the same order as registerControllers, so the sound matches the
     * animation chosen. A glitch plays no sound.
     */
    private AnimationSound currentAnimationSound() {
        boolean moving = this.field_42108.method_48566() > MOVING_LIMB_SPEED;
        if (this.method_29504() || this.method_6032() < 0.01F) {
            return AnimationSound.BLOW_APART;
        }
        if (this.getSpawnTimer() > 0) {
            return AnimationSound.SPAWN;
        }
        if (this.field_6011.method_12789(ATTACK_TIMER) > 0) {
            return this.field_6011.method_12789(ATTACK_KIND) == ATTACK_STRIKE ? AnimationSound.STRIKE : AnimationSound.BITE;
        }
        if (this.field_6011.method_12789(GLITCH_TIMER) > 0) {
            return AnimationSound.SILENT;
        }
        if (this.isSwimmingInWater()) {
            return AnimationSound.IDLE;
        }
        if (this.isChasing() && moving) {
            return AnimationSound.ATTACK_RUN;
        }
        return moving || this.field_6011.method_12789(WANDERING) ? AnimationSound.WANDER : AnimationSound.IDLE;
    }

    /**
     * Only starts sounds while AnimationClock reports the entity as not rendered. A change of
     * state schedules the new sound, and a repeating sound restarts every repeatTicks. Sounds with
     * repeatTicks 0 play once, because the countdown stays at 0.
     */
    private void tickAnimationSound() {
        boolean rendered = AnimationClock.isRendered(this);
        AnimationSound sound = this.currentAnimationSound();

        if (!rendered && sound != this.currentSound) {
            this.currentSound = sound;
            // The added 1 offsets the decrement below in this same call. SPAWN gets 1 and starts
            // immediately, while other sounds start TRANSITION_TICKS ticks later, in step with the
            // animation transition.
            this.soundCountdown = (sound == AnimationSound.SPAWN ? 0 : AnimationTable.TRANSITION_TICKS) + 1;
        }

        if (this.soundCountdown > 0 && --this.soundCountdown == 0) {
            if (!rendered) {
                this.startSound(this.currentSound);
            }
            // While the entity is rendered, the countdown keeps running, but starting sounds is
            // left to onAnimationKeyframeZero.
            this.soundCountdown = this.currentSound.repeatTicks;
        }
    }

    /**
     * Starts the sound mapped from the animation name and resets the countdown, so
     * tickAnimationSound schedules any repeat from this point.
     */
    public void onAnimationKeyframeZero(String animation, double startOffsetTicks) {
        if (AnimationPreview.forcedAnimation(this) != null) {
            return;
        }
        AnimationSound sound = AnimationSound.of(animation);
        // a spawn animation joined part way through plays no sound
        if (sound == AnimationSound.SPAWN && startOffsetTicks > 0) {
            return;
        }
        // the same sound is still playing from its own start
        if (sound == this.playingSound && this.field_6012 - this.soundStartAge < sound.lengthTicks - SOUND_RESTART_SLACK) {
            return;
        }
        this.currentSound = sound;
        this.soundCountdown = sound.repeatTicks;
        this.startSound(sound);
    }

    /**
     * Records the start time for the restart check. SILENT, which covers any unmatched animation,
     * passes a null event to playTracked.
     */
    private void startSound(AnimationSound sound) {
        this.playingSound = sound;
        this.soundStartAge = this.field_6012;
        class_3414 event = sound.event == null ? null : sound.event.get();
        if (sound == AnimationSound.BLOW_APART) {
            // the death sound is played detached from the entity; the tracked sound is cleared
            AnimationClock.playTracked(this, null);
            AnimationClock.playDetached(this, event);
        } else {
            AnimationClock.playTracked(this, event);
        }
    }

    @Nullable
    protected class_3414 method_6002() {
        return null;
    }

    /**
     * Deals the damage held back by method_6121 once the attack timer reaches the hit frame.
     */
    private void resolvePendingHit() {
        if (this.pendingTarget == null) {
            return;
        }
        // A dead attacker drops the pending hit.
        if (!this.method_5805()) {
            this.pendingTarget = null;
            return;
        }
        boolean strike = this.field_6011.method_12789(ATTACK_KIND) == ATTACK_STRIKE;
        // Damage lands only on the tick the timer equals this value. While the timer holds any
        // other value, the target stays pending.
        int hitTimer = strike ? STRIKE_TICKS - STRIKE_HIT_TICKS : BITE_TICKS - BITE_HIT_TICKS;
        if (this.field_6011.method_12789(ATTACK_TIMER) != hitTimer) {
            return;
        }
        class_1309 target = this.pendingTarget;
        this.pendingTarget = null;
        // The limit is twice this entity's width, squared, plus the target's width and 1.0. For
        // example, widths of 0.6 and 0.6 give 1.44 + 0.6 + 1.0 = 3.04, which is compared with
        // method_5858.
        float reach = this.method_17681() * 2.0F;
        if (target.method_5805() && this.method_5858(target) <= reach * reach + target.method_17681() + 1.0) {
            super.method_6121(target);
        }
    }

    private boolean isSwimmingInWater() {
        return this.method_5799() && !this.method_24828();
    }

    private void tickDown(class_2940<Integer> timer) {
        int ticks = this.field_6011.method_12789(timer);
        if (ticks > 0) {
            this.field_6011.method_12778(timer, ticks - 1);
        }
    }

    /**
     * Server AI tick that derives the wander flag from navigation and starts or cancels the idle
     * glitch.
     */
    @Override
    protected void method_5958() {
        super.method_5958();
        // Navigating means there is no live chase target and method_6357 reports the navigation as
        // not idle.
        boolean navigating = !ChaseTarget.isLive(this) && !this.method_5942().method_6357();
        // Counts consecutive stalled ticks. Any movement, or the end of navigation, resets the
        // count to 0.
        this.stuckTicks = navigating && this.field_42108.method_48566() <= MOVING_LIMB_SPEED ? this.stuckTicks + 1 : 0;
        this.field_6011.method_12778(WANDERING, navigating && this.stuckTicks < WANDER_STUCK_TICKS);
        // Resting also requires the spawn timer to have finished, so no glitch starts during the
        // spawn.
        boolean resting = !ChaseTarget.isLive(this) && this.method_5942().method_6357() && this.getSpawnTimer() == 0;
        int glitch = this.field_6011.method_12789(GLITCH_TIMER);
        if (glitch > 0 && !resting) {
            this.field_6011.method_12778(GLITCH_TIMER, 0);
        } else if (glitch == 0 && resting && this.glitchCooldown == 0 && this.field_5974.method_43048(GLITCH_CHANCE) == 0) {
            this.field_6011.method_12778(GLITCH_TIMER, GLITCH_TICKS);
            this.glitchCooldown = GLITCH_COOLDOWN_TICKS;
        }
        // The cooldown is decremented in the same call that sets it, so a fresh 600 leaves 599 for
        // the next tick.
        if (this.glitchCooldown > 0) {
            this.glitchCooldown--;
        }
    }

    /**
     * Starts an attack instead of dealing damage. The server flips the kind and sets its timer,
     * and the damage comes later through super.method_6121 in resolvePendingHit. The method always
     * returns true.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        if (!this.method_37908().method_8608()) {
            byte next = this.field_6011.method_12789(ATTACK_KIND) == ATTACK_STRIKE ? ATTACK_BITE : ATTACK_STRIKE;
            this.field_6011.method_12778(ATTACK_KIND, next);
            this.field_6011.method_12778(ATTACK_TIMER, next == ATTACK_STRIKE ? STRIKE_TICKS : BITE_TICKS);
        }
        // A non-living target clears the pending hit, so the attack animates without doing damage.
        this.pendingTarget = target instanceof class_1309 living ? living : null;
        return true;
    }

    /**
     * Also true while the spawn timer is running.
     */
    @Override
    protected boolean method_6062() {
        return super.method_6062() || this.getSpawnTimer() > 0;
    }

    /**
     * Replaces the superclass death tick without calling it. At tick 49 the server broadcasts
     * entity status 60 and removes the entity with reason field_26998.
     */
    @Override
    protected void method_6108() {
        this.field_6213++;
        if (this.field_6213 == DEATH_TICKS && !this.method_37908().method_8608()) {
            this.method_37908().method_8421(this, (byte) 60);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /**
     * Registers one controller whose conditions follow the order in currentAnimationSound.
     * Transitions take 0 ticks while spawning. A spawn joined late starts at 92 minus the
     * remaining timer; for example, 40 remaining starts 52 ticks in, and onAnimationKeyframeZero
     * keeps such a start silent.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(AnimationTable.<AnimatedCorruptedIllager>create()
                .transitionTicks(() -> this.getSpawnTimer() > 0 ? 0 : AnimationTable.TRANSITION_TICKS)
                .when(() -> this.method_29504() || this.method_6032() < 0.01F, DEATH)
                .when(() -> this.getSpawnTimer() > 0, SPAWN)
                .when(() -> this.field_6011.method_12789(ATTACK_TIMER) > 0 && this.field_6011.method_12789(ATTACK_KIND) == ATTACK_STRIKE, STRIKE)
                .when(() -> this.field_6011.method_12789(ATTACK_TIMER) > 0, BITE)
                .when(() -> this.field_6011.method_12789(GLITCH_TIMER) > 0, GLITCH)
                .when(this::isSwimmingInWater, IDLE)
                .when(state -> this.isChasing() && AnimationTable.isMoving(state), ATTACK_RUN)
                .when(state -> AnimationTable.isMoving(state) || this.field_6011.method_12789(WANDERING), WANDER)
                .otherwise(IDLE)
                .startAt(SPAWN, illager -> illager.getSpawnTimer() > 0 && AnimationPreview.forcedAnimation(illager) == null
                        ? Math.max(0, SPAWN_TICKS - illager.getSpawnTimer()) : 0.0)
                .build(this, "controller", AnimationTable.TRANSITION_TICKS));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Maps each animation name to its sound, its repeat interval in the countdown path (0 means it
     * plays once) and its length for the restart check. GLITCH has no entry, so it resolves to
     * SILENT.
     */
    private enum AnimationSound {
        SILENT("", null, 0, 0),
        SPAWN("spawn", () -> TGSounds.CORRUPTED_ILLAGER_SPAWN.get(), 0, SPAWN_TICKS),
        IDLE("idle", () -> TGSounds.CORRUPTED_ILLAGER_IDLE.get(), 120, 120),
        WANDER("wander", () -> TGSounds.CORRUPTED_ILLAGER_WANDER.get(), 112, 112),
        ATTACK_RUN("attack_run", () -> TGSounds.CORRUPTED_ILLAGER_ATTACK_RUN.get(), 40, 40),
        STRIKE("strike", () -> TGSounds.CORRUPTED_ILLAGER_STRIKE.get(), 0, 22),
        BITE("bite", () -> TGSounds.CORRUPTED_ILLAGER_BITE.get(), 0, 16),
        BLOW_APART("blow_apart", () -> TGSounds.CORRUPTED_ILLAGER_DEATH.get(), 0, 44);

        private final String animation;
        private final Supplier<class_3414> event;
        private final int repeatTicks;
        // the sound's length in ticks
        private final int lengthTicks;

        AnimationSound(String animation, Supplier<class_3414> event, int repeatTicks, int lengthTicks) {
            this.animation = animation;
            this.event = event;
            this.repeatTicks = repeatTicks;
            this.lengthTicks = lengthTicks;
        }

        /**
         * Matches against the full prefixed animation name, and any name that matches no entry
         * gives SILENT.
         */
        static AnimationSound of(String animationName) {
            for (AnimationSound sound : values()) {
                if ((ANIMATION_PREFIX + sound.animation).equals(animationName)) {
                    return sound;
                }
            }
            return SILENT;
        }
    }
}
