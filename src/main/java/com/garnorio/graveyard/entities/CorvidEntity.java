/*
 * Runs a corvid bird mob whose server tick turns motion, ground contact and timers into one synced
 * FlightState byte, which the animation controller reads on both sides to pick a clip. method_5773
 * derives horizontal motion from the change in position since the last tick. It feeds counters
 * that add hysteresis (flightTicks/restTicks, glideTicks, landingTicks, walkTicks), then publishes
 * the chosen state. method_6007 then reshapes velocity for takeoff, a capped fall, landing drag,
 * recovery when stuck, and escape from webbing or method_5799. Takeoff takes two steps: takeOff
 * arms liftDelay and the takeoff animation, and lift applies the upward push four ticks later. A
 * home position is remembered from spawn or from a perch, and death removal waits for the death
 * animation and, for birds killed in the air, for the body to land.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.blocks.GravestoneBlock;
import com.garnorio.graveyard.entities.ai.control.CorvidMoveControl;
import com.garnorio.graveyard.entities.ai.goals.FlyOntoPerchGoal;
import com.garnorio.graveyard.entities.ai.goals.StartleGoal;
import com.garnorio.graveyard.entities.animation.AnimationTable;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.init.TGTags;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Subclasses tune behaviour through isGliding, isHopping, isWalking, canWalk, canPeck, getSpecies
 * and getPerchTag; the versions here return fixed values, so a plain instance never reports
 * hopping, walking or gliding and never enters HOP or WALK.
 */
public class CorvidEntity extends class_1314 implements GeoEntity {
    /**
     * Squared horizontal distance per tick, compared against dx*dx+dz*dz so no square root is
     * needed; 0.0025 equals 0.05 blocks per tick.
     */
    private static final double WALK_MIN_SPEED_SQ = 0.0025;
    private static final double GROUND_TURN_MIN_SPEED_SQ = 0.0001;
    /**
     * Shared grace length: rest ticks before flying clears, descending ticks before a landing
     * starts, ticks the walk state is held, and part of the glide decay step.
     */
    private static final int WALK_HOLD_TICKS = 3;

    protected static final RawAnimation TAKEOFF = RawAnimation.begin().thenPlay("animation.crow.takeoff");
    protected static final RawAnimation GLIDE = RawAnimation.begin().thenLoop("animation.crow.glide");
    protected static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.crow.fly");
    protected static final RawAnimation LAND = RawAnimation.begin().thenPlayAndHold("animation.crow.land");
    protected static final RawAnimation HOP = RawAnimation.begin().thenLoop("animation.magpie.hop");
    protected static final RawAnimation WATCH = RawAnimation.begin().thenLoop("animation.crow.watch");
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.crow.idle");
    /**
     * Written only by the server tick, and only when the value changes; read on both sides through
     * getFlightState.
     */
    private static final class_2940<Byte> FLIGHT_STATE = class_2945.method_12791(CorvidEntity.class, class_2943.field_13319);

    /**
     * Every 20 ticks a perched raven checks for a gravestone and credits players within 4 blocks.
     */
    private static final int GRAVESTONE_CHECK_INTERVAL = 20;
    private static final double GRAVESTONE_WITNESS_RANGE = 4;
    /**
     * glideTicks must reach 6 to glide; past 70 it jumps to -40, so the bird flaps for 46 ticks
     * (from -40 up to 6) before it can glide again.
     */
    private static final int GLIDE_MIN = 6;
    private static final int GLIDE_MAX = 70;
    private static final int FLAP_BURST = 40;
    /**
     * Horizontal radius around home; isFarFromHome compares against its square, 576.
     */
    private static final int HOME_RADIUS = 24;
    private static final int DEATH_ANIMATION_DURATION = 37;
    private static final int DEAD_FALL_LIMIT = 200;
    private static final int IMPACT_REST_TICKS = 20;
    private static final int FLAP_SOUND_INTERVAL = 36;
    private static final int TAKEOFF_SOUND_COOLDOWN = 100;
    private static final float FLAP_SOUND_VOLUME = 0.08f;
    private static final float TAKEOFF_SOUND_VOLUME = 0.25f;
    private static final float LAND_SOUND_VOLUME = 0.2f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Null means no home; set at spawn or when perched, read back from "HomePos", cleared when
     * copied across worlds.
     */
    @Nullable
    private class_2338 home;
    /**
     * Counts down from 4 after takeOff; lift fires when it reaches zero, and isPreparingTakeoff is
     * true while it is above zero.
     */
    private int liftDelay;
    private int takeoffCooldown;
    /**
     * Consecutive airborne and resting ticks; each resets the other, so at most one is non-zero
     * after a tick.
     */
    private int flightTicks;
    private int restTicks;
    /**
     * Blend value in 0..1 and the previous tick's value, so the caller can interpolate between
     * frames.
     */
    private float lookWeight = 1.0f, previousLookWeight = 1.0f;
    /**
     * Tick at which lookWeight last stepped; -1 makes the first call always step.
     */
    private int lookWeightAge = -1;
    private int walkTicks;

    /**
     * Only changes after 2 airborne ticks or 3 resting ticks, so single-tick bumps don't toggle
     * the state.
     */
    private boolean flying;
    private boolean nearGround;
    private int descendTicks;
    /**
     * Remaining ticks of the LAND state; 24 when a landing begins, trimmed to 4 on touchdown.
     */
    private int landingTicks;
    private int landingCooldown;
    private int flapSoundTicks, takeoffSoundCooldown;
    /**
     * Recorded in method_6078 and chooses between the two removal paths in method_6108.
     */
    private boolean diedInAir;
    private int impactTicks;
    private boolean watching;
    /**
     * Negative values mean a forced flapping burst that counts up toward zero.
     */
    private int glideTicks;
    private int stuckTicks;

    private int peckTicks;

    /**
     * Set on the server by method_5844 and consumed once by the next method_6007.
     */
    private boolean webbed;

    /**
     * Installs CorvidMoveControl in place of the default move control and passes -1.0 for three
     * class_7 values to method_5941.
     */
    public CorvidEntity(class_1299<? extends CorvidEntity> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new CorvidMoveControl(this);
        this.method_5941(class_7.field_9, -1.0f);
        this.method_5941(class_7.field_3, -1.0f);
        this.method_5941(class_7.field_18, -1.0f);
    }

    public static class_5132.class_5133 createCorvidAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 6.0)
                .method_26868(class_5134.field_23720, 0.8)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23717, 32.0);
    }

    /**
     * Drives the gravestone check, the ambient sound and the species clips; registerControllers
     * reads it when it runs.
     */
    public Species getSpecies() {
        return Species.RAVEN;
    }

    /**
     * Turns the body toward the direction of travel instead of the inherited rotation, only on the
     * client and only for living birds in HOP or WALK.
     */
    @Override
    protected float method_6031(float bodyRotation, float headRotation) {
        CorvidEntity.FlightState state = this.getFlightState();
        // On the client, hopping and walking birds face the direction they move in
        if (this.method_37908().method_8608() && this.method_5805() && (state == CorvidEntity.FlightState.HOP || state == CorvidEntity.FlightState.WALK)) {
            double dx = this.method_23317() - this.field_6014;
            double dz = this.method_23321() - this.field_5969;
            // 1.0e-4 is 0.01 blocks per tick squared; slower motion keeps the inherited rotation.
            if (dx * dx + dz * dz > 1.0e-4) {
                // Angle of (dx, dz) in degrees minus 90; moving along +x only gives
                // method_15349(0, dx) = 0, so yaw is -90.
                this.field_6283 = (float) (class_3532.method_15349(dz, dx) * 57.2957763671875) - 90.0f;
                return headRotation;
            }
        }
        return super.method_6031(bodyRotation, headRotation);
    }

    public CorvidEntity.FlightState getFlightState() {
        // Bytes that match no state fall back to IDLE inside byId.
        return CorvidEntity.FlightState.byId(this.field_6011.method_12789(FLIGHT_STATE));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The entry must be registered here with a default of IDLE before getFlightState can read
        // it.
        builder.method_56912(FLIGHT_STATE, FlightState.IDLE.id);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Any spawn reason except these three adopts the spawn block as home.
        if (spawnReason != class_3730.field_16465 && spawnReason != class_3730.field_16462 && spawnReason != class_3730.field_16473) {
            this.home = this.method_24515();
        }
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.home != null) {
            // Stored as one packed long; when home is null nothing is written, and a later read
            // leaves home null.
            nbt.method_10544("HomePos", this.home.method_10063());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Runs before HomePos is parsed; if the key is absent, home keeps whatever value it
        // already had.
        LegacyEntityData.read(this, nbt);
        if (nbt.method_10545("HomePos")) {
            this.home = class_2338.method_10092(nbt.method_10537("HomePos"));
        }
    }

    @Nullable
    public class_2338 getHome() {
        return this.home;
    }

    public void setHome(class_2338 pos) {
        this.home = pos;
    }

    @Override
    public void method_5878(class_1297 original) {
        super.method_5878(original);
        // The stored coordinates belong to the old world, so a copy placed in another world starts
        // without a home.
        if (original.method_37908() != this.method_37908()) {
            this.home = null;
        }
    }

    /**
     * Horizontal distance only; for dx=20, dz=17 the sum 400+289=689 exceeds 576, so the bird
     * counts as far from home.
     */
    public boolean isFarFromHome() {
        if (this.home == null) {
            return false;
        }
        double dx = this.method_23317() - this.home.method_10263();
        double dz = this.method_23321() - this.home.method_10260();
        return dx * dx + dz * dz > HOME_RADIUS * HOME_RADIUS;
    }

    public boolean isPreparingTakeoff() {
        return this.liftDelay > 0;
    }

    public class_6862<class_2248> getPerchTag() {
        return TGTags.CORVID_PERCHES;
    }

    @Override
    protected void method_5959() {
        // Priorities 0 to 4; the look goal aimed at class_1657 uses HOME_RADIUS/3 = 8.0 as its
        // range.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new StartleGoal(this, 4));
        this.field_6201.method_6277(2, new FlyOntoPerchGoal(this, 1));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, HOME_RADIUS / 3.0f));
        this.field_6201.method_6277(4, new class_1376(this));
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 navigation = new class_1407(this, world);
        navigation.method_6332(false);
        navigation.method_6354(false);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    protected float method_49484() {
        return 0.03f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server; clients learn the result only through
        // FLIGHT_STATE.
        if (this.method_37908().method_8608()) {
            return;
        }

        // Gated to one check every 20 ticks, and only for the RAVEN species while it is perched on
        // a gravestone.
        if (this.field_6012 % GRAVESTONE_CHECK_INTERVAL == 0
                && this.getSpecies() == Species.RAVEN
                && this.isPerched() && this.isOnGravestone()
                && this.method_37908() instanceof class_3218 world) {
            TGAdvancements.triggerNearby(world, this.method_19538(), GRAVESTONE_WITNESS_RANGE, TGAdvancements.RAVEN_ON_GRAVESTONE);
        }

        double dx = this.method_23317() - this.field_6014;
        double dz = this.method_23321() - this.field_5969;
        // 0.0004 squared is 0.02 blocks per tick of horizontal motion.
        boolean moving = dx * dx + dz * dz > 0.0004;
        boolean steering = !this.method_5942().method_6357() || this.isGliding();
        // A bird moving while it navigates or glides counts as airborne even when it touches the
        // ground.
        boolean airborne = !this.method_24828() || (moving && steering);

        if (airborne) {
            this.flightTicks++;
            this.restTicks = 0;
        } else {
            this.restTicks++;
            this.flightTicks = 0;
        }
        // Between the two thresholds flying keeps its previous value; for example, one airborne
        // tick after resting gives flightTicks=1 and leaves flying false.
        if (this.flightTicks >= 2)
            this.flying = true;
        else if (this.restTicks >= WALK_HOLD_TICKS)
            this.flying = false;
        if (this.isHopping()) {
            this.flightTicks = 0;
            this.flying = false;
        }

        // Cached once per tick so isNearGround and the landing check use the same answer.
        this.nearGround = this.computeNearGround();

        if (this.method_18798().field_1351 < -0.05)
            this.descendTicks++;
        else
            this.descendTicks = 0;

        // A landing starts after 3 ticks falling faster than 0.05, with a solid block within 3
        // below, and at most once per 40 ticks.
        if (this.descendTicks >= WALK_HOLD_TICKS && this.nearGround && !this.method_24828() && !this.isHopping() && this.landingCooldown == 0) {
            this.landingTicks = 24;
            this.landingCooldown = 40;
        }
        // Touchdown trims LAND to 4, and the decrement below makes it 3, so LAND shows for this
        // tick and two more; the sound plays only on this trim, so once per landing, and never for
        // a dead bird.
        if (this.method_24828() && this.landingTicks > 4) {
            this.landingTicks = 4;
            if (this.method_5805())
                this.playWingSound(TGSounds.CORVID_LAND.get(), LAND_SOUND_VOLUME);
        }
        // Rising faster than 0.05 cancels any landing in progress.
        if (this.method_18798().field_1351 > 0.05) this.landingTicks = 0;
        if (this.landingTicks > 0) this.landingTicks--;
        if (this.landingCooldown > 0) this.landingCooldown--;
        if (this.takeoffCooldown > 0) this.takeoffCooldown--;
        if (this.takeoffSoundCooldown > 0) this.takeoffSoundCooldown--;
        if (this.peckTicks > 0) this.peckTicks--;

        // Glide after a stretch of flight, then flap again for a while once the glide runs out
        double vy = this.method_18798().field_1351;
        boolean climbing = vy > 0.03;
        // Not flying, climbing or hopping resets the glide counter.
        if (!this.flying || climbing || this.isHopping()) {
            this.glideTicks = 0;
        } else if (this.glideTicks >= 0 && !this.isGliding() && !(vy < -0.1)) {
            this.glideTicks = Math.max(0, this.glideTicks - WALK_HOLD_TICKS + 1);
        } else {
            this.glideTicks++;
        }
        if (this.glideTicks > GLIDE_MAX) this.glideTicks = -FLAP_BURST;
        // For example, starting at 0 and falling at -0.15, six ticks bring glideTicks to 6 and
        // gliding becomes true.
        boolean gliding = this.glideTicks >= GLIDE_MIN;

        boolean onGround = this.method_24828();
        // Rechecked every 10 ticks, so watching holds its value between checks; the nearest player
        // within 8 must be one for which method_7325 is false.
        if (this.field_6012 % 10 == 0) {
            class_1657 player = this.method_37908().method_18460(this, 8.0);
            this.watching = onGround && player != null && !player.method_7325();
        }

        // Parsed as isPerched || (onGround && landmark); only a bird without a home adopts one,
        // checked every 20 ticks.
        if (this.home == null && this.field_6012 % 20 == 0
                && (this.isPerched() || onGround && this.isTouching(TGTags.CROW_LANDMARKS)))
            this.home = this.method_24515();

        // canWalk is false here, so this never holds unless a subclass enables walking.
        boolean walkedThisTick = this.canWalk() && onGround && !this.isHopping()
                && dx * dx + dz * dz > WALK_MIN_SPEED_SQ;
        // Snaps all three yaws to the heading of travel when a walk starts, so the first step
        // isn't rendered sideways.
        if (walkedThisTick && !this.isWalking()) {
            float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957763671875) - 90.0f;
            this.method_36456(yaw);
            this.method_5636(yaw);
            this.method_5847(yaw);
        }
        if ((this.isWalking() && onGround) || walkedThisTick)
            this.walkTicks = WALK_HOLD_TICKS;
        else if (this.walkTicks > 0)
            this.walkTicks--;

        // Flying wins over the walk hold, so a walking bird that lifts off drops WALK at once.
        boolean walkingOnGround = this.walkTicks > 0 && !this.flying;
        boolean airborneNow = !this.method_24828() || this.method_18798().field_1351 > 0.1 || (moving && steering);
        // Keeps FLY or GLIDE for up to 2 resting ticks after contact, or while rising faster than
        // 0.1.
        boolean flightHeld = airborneNow || this.restTicks < WALK_HOLD_TICKS;
        // Priority runs HOP, LAND, WALK, GLIDE, FLY, WATCH, IDLE; the first matching case wins.
        FlightState state;
        if (this.isHopping() && (this.nearGround || onGround))
            state = FlightState.HOP;
        else if (this.landingTicks > 0)
            state = FlightState.LAND;
        else if (walkingOnGround)
            state = FlightState.WALK;
        else if (this.flying && gliding && flightHeld)
            state = FlightState.GLIDE;
        else if (this.flying && flightHeld)
            state = FlightState.FLY;
        else if (this.watching)
            state = FlightState.WATCH;
        else
            state = FlightState.IDLE;
        if (state != this.getFlightState())
            this.field_6011.method_12778(FLIGHT_STATE, state.id);

        if (state == CorvidEntity.FlightState.FLY && this.method_5805()) {
            // The first flap sound comes 36 ticks after entering FLY, because any other state
            // resets the counter.
            if (++this.flapSoundTicks >= FLAP_SOUND_INTERVAL) {
                this.flapSoundTicks = 0;
                this.playWingSound(TGSounds.CORVID_FLY.get(), FLAP_SOUND_VOLUME);
            }
        } else {
            this.flapSoundTicks = 0;
        }

        this.tryPeck(onGround, moving);
    }

    @Override
    public void method_6007() {
        // Velocity adjustments below are server-only and run after the inherited movement step.
        super.method_6007();
        if (this.method_37908().method_8608())
            return;

        boolean navigating = !this.method_5942().method_6357();

        // While grounded and not hopping, the bird is held to at least 0.08 downward speed.
        if (this.method_24828() && !this.isHopping()) {
            this.method_5875(false);
            class_243 v = this.method_18798();
            if (v.field_1351 > -0.08)
                this.method_18800(v.field_1352, -0.08, v.field_1350);
        }

        boolean lifted = false;
        // The lifted flag stops takeOff from re-arming on the same tick the lift fires.
        if (this.liftDelay > 0 && --this.liftDelay == 0) {
            this.lift();
            lifted = true;
        }

        // Auto-takeoff when a path is active from the ground, with no field_5976 contact, while
        // alive and not already arming.
        if (this.method_24828() && !this.isHopping() && navigating
                && this.field_6213 == 0 && !this.method_29504() && !this.field_5976
                && !this.isPreparingTakeoff() && !lifted)
            this.takeOff();

        // Cap the fall speed while airborne
        if (!this.method_5740() && !this.method_24828() && !this.isHopping() && !this.method_29504()) {
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, Math.max(v.field_1351, -0.3), v.field_1350);
        }

        if (this.isLanding() && !this.method_24828() && !this.isHopping()) {
            class_243 v = this.method_18798();
            // Drag of 0.85 per tick leaves about 20% of the horizontal speed after 10 landing
            // ticks (0.85^10 ≈ 0.197).
            this.method_18800(v.field_1352 * 0.85, v.field_1351, v.field_1350 * 0.85);
        }

        // Counts consecutive ticks of field_5976 contact while navigating, either airborne or on
        // the ground.
        if (this.field_5976 && navigating && !this.isHopping()
                && !this.isPreparingTakeoff() && (this.flying || this.method_24828()))
            this.stuckTicks++;
        else
            this.stuckTicks = 0;
        // After 20 stuck ticks the path is dropped, the bird turns 180 degrees and gets 0.25
        // upward speed.
        if (this.stuckTicks >= 20) {
            this.method_5942().method_6340();
            this.stuckTicks = 0;

            float yaw = this.method_36454() + 180.0f;
            this.method_36456(yaw);
            this.method_5636(yaw);
            this.method_5847(yaw);

            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, 0.25, v.field_1350);
            this.field_6007 = true;
        }

        // One upward push of 0.3 per tick in which method_5844 saw the block, then the flag
        // clears.
        if (this.webbed && this.method_5805()) {
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, 0.3, v.field_1350);
            this.field_6007 = true;
            this.webbed = false;
        }

        // While method_5799 holds, the bird is off the ground and method_6013 is zero, vertical
        // speed is raised to at least 0.3 upward.
        if (this.method_5799() && !this.method_24828() && this.field_6213 == 0) {
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, Math.max(v.field_1351, 0.3), v.field_1350);
            this.field_6007 = true;
        }
    }

    @Override
    public void method_5844(class_2680 state, class_243 multiplier) {
        // This block slows the bird by half on each axis instead of the passed multiplier, and
        // flags webbed only on the server.
        if (state.method_27852(class_2246.field_10343)) {
            super.method_5844(state, new class_243(0.5, 0.5, 0.5));
            this.webbed = !this.method_37908().method_8608();
            return;
        }
        super.method_5844(state, multiplier);
    }

    private boolean computeNearGround() {
        class_1937 world = this.method_37908();
        // Checks the three blocks directly below, at distances 1 to 3; any non-empty collision
        // shape counts as near.
        for (int n = 1; n <= 3; n++) {
            class_2338 pos = this.method_24515().method_10087(n);
            if (!world.method_8320(pos).method_26220(world, pos).method_1110())
                return true;
        }
        return false;
    }

    /**
     * Callers such as goals may call this every tick: liftDelay is armed only when idle, so
     * repeated calls don't postpone the lift, and the animation replays at most once per 30 ticks.
     */
    public void takeOff() {
        if (this.method_37908().method_8608())
            return;
        if (!this.method_24828() || this.isHopping() || this.field_6213 > 0 || this.method_29504())
            return;
        // A bird already rising faster than 0.1 needs no takeoff.
        if (this.method_18798().field_1351 > 0.1)
            return;

        if (this.liftDelay == 0)
            this.liftDelay = 4;
        if (this.takeoffCooldown == 0) {
            this.triggerAnim("controller", "takeoff");
            this.takeoffCooldown = 30;
        }
    }

    private void lift() {
        // Conditions are checked again because four ticks have passed since takeOff.
        if (!this.method_24828() || this.isHopping() || this.field_6213 > 0 || this.method_29504())
            return;
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352, 0.22, v.field_1350);
        this.field_6007 = true;
        // Clears landingTicks so the rising bird leaves LAND at once; the takeoff sound plays at
        // most once per 100 ticks.
        this.landingTicks = 0;
        if (this.takeoffSoundCooldown == 0) {
            this.takeoffSoundCooldown = TAKEOFF_SOUND_COOLDOWN;
            this.playWingSound(TGSounds.CORVID_TAKEOFF.get(), TAKEOFF_SOUND_VOLUME);
        }
    }

    private void playWingSound(class_3414 sound, float volume) {
        // The pitch varies randomly between 0.85 and 1.0.
        this.method_5783(sound, volume, 0.85f + this.field_5974.method_43057() * 0.15f);
    }

    /**
     * Pecks only while standing still, idle or watching, with no path; odds per tick are 1 in 60
     * on feeding ground and 1 in 240 elsewhere, roughly one peck per 60 or 240 ticks.
     */
    private void tryPeck(boolean onGround, boolean moving) {
        CorvidEntity.FlightState flight = this.getFlightState();
        if (!onGround || moving || this.field_6213 != 0 || this.isHopping()
                || !this.canPeck() || !this.method_5942().method_6357()
                || (flight != FlightState.IDLE && flight != FlightState.WATCH))
            return;
        int chance = this.isOnFeedingGround() ? 60 : 240;
        if (this.method_59922().method_43048(chance) == 0) {
            this.triggerAnim("controller", "peck");
            this.peckTicks = 20;
        }
    }

    public boolean isPecking() {
        return this.peckTicks > 0;
    }

    /**
     * Parsed as block || tag || (CROW_SETTLE && not a perch), so perch blocks in CROW_SETTLE don't
     * count as feeding ground.
     */
    private boolean isOnFeedingGround() {
        return this.isOnBlock(class_2246.field_10362)
                || this.isTouching(class_3481.field_20341)
                || this.isTouching(TGTags.CROW_SETTLE) && !this.isTouching(TGTags.CORVID_PERCHES);
    }

    public boolean isFlying() {
        return this.flying;
    }

    /**
     * Checks the bird's own block and the block below, as isTouching and isOnBlock also do.
     */
    private boolean isOnGravestone() {
        class_2338 pos = this.method_24515();
        return this.state(pos).method_26204() instanceof GravestoneBlock
                || this.state(pos.method_10074()).method_26204() instanceof GravestoneBlock;
    }

    public boolean isPerched() {
        return this.method_24828() && this.isTouching(this.getPerchTag());
    }

    public boolean isNearGround() {
        return this.nearGround;
    }

    public boolean isLanding() {
        return this.landingTicks > 0;
    }

    public boolean isWatching() {
        return this.watching;
    }

    public boolean isGliding() {
        return false;
    }

    public boolean isHopping() {
        return false;
    }

    public boolean isWalking() {
        return false;
    }

    protected boolean canWalk() {
        return false;
    }

    protected boolean canPeck() {
        return true;
    }

    private class_2680 state(class_2338 pos) {
        return this.method_37908().method_8320(pos);
    }

    private boolean isTouching(class_6862<class_2248> tag) {
        class_2338 pos = this.method_24515();
        return this.state(pos).method_26164(tag) || this.state(pos.method_10074()).method_26164(tag);
    }

    private boolean isOnBlock(class_2248 block) {
        class_2338 pos = this.method_24515();
        return this.state(pos).method_27852(block) || this.state(pos.method_10074()).method_27852(block);
    }

    /**
     * Needs a light level above 8 of the class_1944 kind, a perch or method_26225 block below, and
     * the inherited check from method_20636.
     */
    public static boolean canSpawn(class_1299<? extends CorvidEntity> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        class_2680 below = world.method_8320(pos.method_10074());
        boolean lit = world.method_8314(class_1944.field_9284, pos) > 8;
        return lit && (below.method_26164(TGTags.CORVID_PERCHES) || below.method_26225()) && method_20636(type, world, reason, pos, random);
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Delegates both vetoes to MobSpawnGate; either one blocks the spawn.
        return !MobSpawnGate.blocks(this.method_5864(), spawnReason)
                && !MobSpawnGate.inForbiddenBiome(world, this.method_24515(), this.method_5864(), spawnReason);
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        // Path nodes in empty blocks score 10 and all others 0, favouring routes through open
        // space.
        return world.method_8320(pos).method_26215() ? 10.0f : 0.0f;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returning false means a fall never deals damage.
        return false;
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The switch covers all three species, so it needs no default case.
        return switch (this.getSpecies()) {
            case RAVEN -> TGSounds.RAVEN_AMBIENT.get();
            case MAGPIE -> TGSounds.MAGPIE_AMBIENT.get();
            case CROW -> TGSounds.CROW_AMBIENT.get();
        };
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return TGSounds.CORVID_HURT.get();
    }

    @Override
    protected class_3414 method_6002() {
        return TGSounds.CORVID_DEATH.get();
    }

    @Override
    public int method_5970() {
        return 200;
    }

    @Override
    protected float method_6107() {
        return 0.4f;
    }

    @Override
    public boolean method_5810() {
        return true;
    }

    @Override
    public int method_5945() {
        return 4;
    }

    /**
     * Safe to call every frame: the weight steps at most once per tick by 0.2, and it takes 5
     * suppressed ticks to fall from 1 to 0; at partialTick 0.5 between 0.4 and 0.2 the result is
     * 0.3.
     */
    public float stepLookWeight(boolean suppressed, float partialTick) {
        if (this.field_6012 != this.lookWeightAge) {
            this.lookWeightAge = this.field_6012;
            this.previousLookWeight = this.lookWeight;
            float step = 0.2f;
            this.lookWeight = class_3532.method_15363(this.lookWeight + (suppressed ? -step : step), 0.0f, 1.0f);
        }
        return class_3532.method_16439(partialTick, this.previousLookWeight, this.lookWeight);
    }

    public double getBoneResetTime() {
        return 5;
    }

    @Override
    protected void method_6108() {
        // The counter rises on both sides so the client death clip can run, but removal happens
        // only on the server.
        this.field_6213++;

        if (this.method_37908().method_8608() || this.method_31481())
            return;

        // A bird that died on the ground is removed once the 37-tick death animation has run.
        if (!this.diedInAir) {
            if (this.field_6213 >= DEATH_ANIMATION_DURATION)
                this.removeDeadBody();
            return;
        }
        // A bird that died in the air falls first and rests briefly after impact before it is removed
        boolean landed = this.method_24828() || this.method_5799()
                || this.field_6213 >= DEAD_FALL_LIMIT;
        if (landed && this.impactTicks == 0)
            this.method_5783(class_3417.field_15018, 0.6f, 1.2f);
        // For example, landing at tick 50 reaches 20 impact ticks at tick 69 and removes the body
        // then, while landing at tick 5 must wait for tick 37.
        if (landed && ++this.impactTicks >= IMPACT_REST_TICKS && this.field_6213 >= DEATH_ANIMATION_DURATION)
            this.removeDeadBody();
    }

    private void removeDeadBody() {
        // Sends entity status 60 through method_8421 before the entity is removed.
        this.method_37908().method_8421(this, (byte) 60);
        this.method_5650(class_1297.class_5529.field_26998);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Read right after the inherited death handling; it decides the removal path in
        // method_6108.
        this.diedInAir = !this.method_24828();
        this.method_5875(false);
        this.method_5942().method_6340();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Death comes first, then the states in the same priority the server uses; species clips
        // are fixed when this runs, and the names "peck" and "takeoff" must match the triggerAnim
        // calls.
        controllers.add(AnimationTable.create()
                .when(() -> this.field_6213 > 0, this.getSpecies().getDeathAnimation())
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.HOP, HOP)
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.WALK, this.getSpecies().getWalkAnimation())
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.LAND, LAND)
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.GLIDE, GLIDE)
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.FLY, FLY)
                .when(() -> this.getFlightState() == CorvidEntity.FlightState.WATCH, WATCH)
                .otherwise(IDLE)
                .build(this, "controller")
                .triggerableAnim("peck", this.getSpecies().getPeckAnimation())
                .triggerableAnim("takeoff", TAKEOFF));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * The first name picks the texture, model and walk clip; the second picks the peck and death
     * clips, so MAGPIE uses its own walk clip but animation.crow.peck and animation.crow.death.
     */
    public enum Species {
        RAVEN("raven", "raven"),
        MAGPIE("magpie", "crow"),
        CROW("crow", "crow");

        private final class_2960 texture;
        private final class_2960 model;
        private final RawAnimation walkAnimation;
        private final RawAnimation peckAnimation;
        private final RawAnimation deathAnimation;

        Species(String name, String bodyClips) {
            this.texture = Graveyard.id("textures/entity/" + name + ".png");
            this.model = Graveyard.id("geo/" + name + ".geo.json");
            this.walkAnimation = RawAnimation.begin().thenLoop("animation." + name + ".walk");
            this.peckAnimation = RawAnimation.begin().thenPlay("animation." + bodyClips + ".peck");
            this.deathAnimation = RawAnimation.begin().thenPlayAndHold("animation." + bodyClips + ".death");
        }

        public class_2960 getTexture() {
            return this.texture;
        }

        public RawAnimation getWalkAnimation() {
            return this.walkAnimation;
        }

        public RawAnimation getPeckAnimation() {
            return this.peckAnimation;
        }

        public RawAnimation getDeathAnimation() {
            return this.deathAnimation;
        }

        public class_2960 getModel() {
            return this.model;
        }
    }

    /**
     * These ids are the bytes stored in FLIGHT_STATE and sent to clients, so changing one changes
     * how clients decode the state; byId scans all values and returns IDLE for an unknown byte.
     */
    public enum FlightState {
        IDLE((byte) 0),
        WATCH((byte) 1),
        FLY((byte) 2),
        GLIDE((byte) 3),
        LAND((byte) 4),
        HOP((byte) 5),
        WALK((byte) 6);

        private final byte id;

        FlightState(byte id) {
            this.id = id;
        }

        public static CorvidEntity.FlightState byId(byte id) {
            for (CorvidEntity.FlightState state : values())
                if (state.id == id)
                    return state;
            return IDLE;
        }
    }
}
