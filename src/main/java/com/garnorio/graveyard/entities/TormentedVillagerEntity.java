/*
 * Runs a GeckoLib-animated mob as a small mood state machine. A synced mood index and a local
 * countdown decide on each tick whether it wanders, stands still through a timed animation, goes
 * back to wandering, or vanishes. Spawn setup starts the spawn mood and a second synced countdown,
 * which the animation controller reads to seek into the spawn clip. onBellRung switches nearby
 * instances to the redemption mood, and when that mood's countdown ends, vanish drops experience
 * and triggers advancements. A stored legacy light position is saved in NBT and cleared on tick,
 * on removal or on copy.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.entities.animation.AnimationClock;
import com.garnorio.graveyard.entities.animation.AnimationPreview;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6089;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Villager Atormentado: nasce à noite e vaga pelo mundo. Seus humores são
 * puramente visuais e aleatórios. Tocar um sino próximo o redime; ao amanhecer
 * ele desaparece sozinho.
 */
public class TormentedVillagerEntity extends class_1314 implements GeoEntity {
    /**
     * Holds the Mood ordinal so the client animation controller can pick the same clip; getMood
     * indexes Mood.values() with it, so reordering the enum changes how every synced value is
     * read.
     */
    private static final class_2940<Integer> MOOD =
            class_2945.method_12791(TormentedVillagerEntity.class, class_2943.field_13327);
    /**
     * Set to 160 at spawn setup and lowered by one per tick until it reaches 0; spawnClipOffset
     * reads it to work out how far into the spawn clip playback should start.
     */
    private static final class_2940<Integer> SPAWN_TICKS_LEFT =
            class_2945.method_12791(TormentedVillagerEntity.class, class_2943.field_13327);

    // Cada humor: nome da animação, tipo de loop e duração em ticks.
    public enum Mood {
        /**
         * Zero ticks because wandering has no countdown: the tick method returns before touching
         * moodTicks while the mood is WANDERING.
         */
        WANDERING("idle", Animation.LoopType.LOOP, 0),
        SPAWNING("spawn", Animation.LoopType.HOLD_ON_LAST_FRAME, 160), // 8,00 s
        CRYING("crying", Animation.LoopType.LOOP, 80),                 // 4,00 s
        GLITCHING("glitch", Animation.LoopType.HOLD_ON_LAST_FRAME, 54), // 2,70 s
        RAGING("rage", Animation.LoopType.HOLD_ON_LAST_FRAME, 110),    // 5,50 s
        BREAKING_DOWN("breakdown", Animation.LoopType.HOLD_ON_LAST_FRAME, 166), // 8,30 s
        REDEEMING("redemption", Animation.LoopType.HOLD_ON_LAST_FRAME, 156); // 7,80 s

        /**
         * Not a mood of its own; the controller plays it instead of the idle clip while the mood
         * is WANDERING and isWalking reports horizontal movement.
         */
        private static final RawAnimation WALK =
                RawAnimation.begin().then("animation.tormented_villager.lost", Animation.LoopType.LOOP);

        /**
         * Collects the first stage name of each constant, in declaration order, and hands the list
         * to AnimationPreview.frame; WALK is left out because it is not a constant.
         */
        private static List<String> animationNames() {
            List<String> names = new ArrayList<>();
            for (Mood mood : values()) {
                names.add(mood.animation.getAnimationStages().get(0).animationName());
            }
            return names;
        }

        private final RawAnimation animation;
        private final int ticks;

        Mood(String name, Animation.LoopType loop, int ticks) {
            // Prefixes the short name, so "crying" becomes "animation.tormented_villager.crying"
            // with the given loop type.
            this.animation = RawAnimation.begin().then("animation.tormented_villager." + name, loop);
            this.ticks = ticks;
        }
    }

    /** Alcance, em blocos, de um sino tocado. */
    private static final int BELL_RANGE = 48;

    /** Chance (1 em N por tick) de começar um humor aleatório ao vagar. */
    private static final int REST_CHANCE = 350;

    /**
     * Added to the travelled distance in method_5867 to set the distance of the next step sound.
     */
    private static final float STEP_DISTANCE = 0.6F;

    private static final float STEP_VOLUME = 0.35F;

    /**
     * Returned from method_5970 as the delay between ambient sounds.
     */
    private static final int AMBIENT_SOUND_DELAY = 160;

    /**
     * With RAGING lasting 110 ticks, the extra sound fires when moodTicks reaches 50, which is 60
     * ticks after the rage starts.
     */
    private static final int RAGE_SOUND_TICKS = 60;

    /** Idade mínima, em ticks, para desaparecer ao amanhecer. */
    private static final int MIN_AGE_TO_FADE = 100;

    /**
     * Compared as a squared distance (256) in rewardRedemption.
     */
    private static final double REDEMPTION_WITNESS_RANGE = 16.0;

    /**
     * Passed to TGAdvancements.triggerNearby when the entity fades without being redeemed.
     */
    private static final double DAWN_WITNESS_RANGE = 12.0;

    /** Nível do bloco de luz antigo que esta entidade pode ter deixado. */
    private static final int LIGHT_LEVEL = 5;

    /** Experiência dada ao redimi-lo. */
    private static final int REDEMPTION_EXPERIENCE = 5;

    private static final String LIGHT_KEY = "LightPos";

    /**
     * Blend length between clips; the controller uses 0 instead during spawn or when no clip is
     * playing yet.
     */
    private static final int MOOD_TRANSITION_TICKS = 6;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Remaining ticks of the current timed mood; unlike MOOD it is not part of the synced data, so
     * only the instance running the tick logic counts it down.
     */
    private int moodTicks;

    /** Posição do bloco de luz antigo, liberado quando a entidade some do level. */
    @Nullable
    private class_2338 legacyLightPos;

    public TormentedVillagerEntity(class_1299<? extends TormentedVillagerEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 0;
    }

    public static class_5132.class_5133 createTormentedVillagerAttributes() {
        // Starts from the inherited attribute builder and overrides two attributes, with 20.0 and
        // 0.2.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.2);
    }

    public static boolean canSpawn(class_1299<TormentedVillagerEntity> type, class_5425 world,
                                   class_3730 reason, class_2338 pos, class_5819 random) {
        // Both conditions must hold; the inherited spawn check runs only once the first world
        // check passes.
        return world.method_8410().method_23886() && method_20636(type, world, reason, pos, random);
    }

    /** Redime todos os villagers atormentados ao alcance do sino tocado. */
    public static void onBellRung(class_3218 world, class_2338 bell) {
        // Searches a box around the bell grown by 48 blocks in every direction; the predicate
        // accepts every instance, and redeem ignores those already redeeming, so a second ring
        // does not restart them.
        for (TormentedVillagerEntity villager : world.method_8390(TormentedVillagerEntity.class,
                new class_238(bell).method_1014(BELL_RANGE), entity -> true)) {
            villager.redeem();
        }
    }

    // --- Dados sincronizados ---

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Defaults to WANDERING with no spawn countdown, so an instance that skips spawn setup
        // starts wandering with no spawn offset.
        builder.method_56912(MOOD, Mood.WANDERING.ordinal());
        builder.method_56912(SPAWN_TICKS_LEFT, 0);
    }

    // --- Goals ---

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Priority 1 ranks below swimming (0) but above looking and idle looking.
        this.field_6201.method_6277(1, new class_1394(this, 0.6) {
            @Override
            public boolean method_6264() {
                // Stops the wander goal from starting during a timed mood; the tick also halts
                // navigation for those moods.
                return getMood() == Mood.WANDERING && super.method_6264();
            }
        });
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 6.0F));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    // --- Spawn ---

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Both countdowns start at 160: moodTicks decides when the spawn mood ends, and
        // SPAWN_TICKS_LEFT drives the animation offset.
        setMood(Mood.SPAWNING, Mood.SPAWNING.ticks);
        this.field_6011.method_12778(SPAWN_TICKS_LEFT, Mood.SPAWNING.ticks);
        this.method_5783(TGSounds.TORMENTED_VILLAGER_SPAWN.get(), 1.0f, 1.0f);
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    // --- Humores ---

    public Mood getMood() {
        // A synced value outside 0 to 6 would throw an ArrayIndexOutOfBoundsException here.
        return Mood.values()[this.field_6011.method_12789(MOOD)];
    }

    private void setMood(Mood mood, int ticks) {
        this.field_6011.method_12778(MOOD, mood.ordinal());
        this.moodTicks = ticks;
    }

    // --- Tick ---

    @Override
    protected void method_5958() {
        super.method_5958();

        // Counted down before any mood logic and whatever the mood is, so it reaches 0 after 160
        // ticks even if the mood changes first.
        int spawnTicksLeft = this.field_6011.method_12789(SPAWN_TICKS_LEFT);
        if (spawnTicksLeft > 0) {
            this.field_6011.method_12778(SPAWN_TICKS_LEFT, spawnTicksLeft - 1);
        }

        // Retries every 20 ticks of age; releaseLegacyLight keeps the position when its chunk is
        // not loaded.
        if (this.legacyLightPos != null && this.field_6012 % 20 == 0) {
            releaseLegacyLight();
        }

        Mood mood = getMood();

        // De dia, passada a idade mínima, ele desaparece sozinho.
        if (mood != Mood.REDEEMING && mood != Mood.SPAWNING
                && this.field_6012 > MIN_AGE_TO_FADE && this.method_37908().method_8530()) {
            vanish(false);
            return;
        }

        if (mood == Mood.WANDERING) {
            // A 1 in 350 roll per tick, so a wandering entity starts a new mood after about 350
            // ticks on average.
            if (this.field_5974.method_43048(REST_CHANCE) == 0) {
                startRandomMood();
            }
            return;
        }

        // Em humor parado ele não caminha.
        this.method_5942().method_6340();

        // Pre-decrement: a mood set to 80 ticks returns here for 79 ticks and falls through on the
        // 80th.
        if (--this.moodTicks > 0) {
            // O choro repete o som a cada ciclo da animação.
            boolean cryLoops = mood == Mood.CRYING && this.moodTicks % Mood.CRYING.ticks == 0;
            // Na raiva, o som toca uma vez, RAGE_SOUND_TICKS após o início.
            boolean rageSoundEnds = mood == Mood.RAGING && this.moodTicks == Mood.RAGING.ticks - RAGE_SOUND_TICKS;
            if (cryLoops || rageSoundEnds) {
                this.method_5783(TGSounds.TORMENTED_VILLAGER_CRYING.get(), 1.0f, 1.0f);
            }
            return;
        }

        // Only the end of redemption removes the entity; every other mood, spawn included, returns
        // to wandering with a zero countdown.
        if (mood == Mood.REDEEMING) {
            vanish(true);
        } else {
            setMood(Mood.WANDERING, 0);
        }
    }

    /**
     * Escolhe o próximo humor puramente visual: choro prolongado (60%),
     * glitch (20%), fúria (10%) ou colapso (10%).
     */
    private void startRandomMood() {
        // Roll 0 to 5 gives crying, 6 to 7 glitching, 8 raging and 9 breaking down; crying lasts
        // 80, 160 or 240 ticks depending on a second roll of 0 to 2.
        int roll = this.field_5974.method_43048(10);
        if (roll < 6) {
            setMood(Mood.CRYING, Mood.CRYING.ticks * (1 + this.field_5974.method_43048(3)));
            this.method_5783(TGSounds.TORMENTED_VILLAGER_CRYING.get(), 1.0f, 1.0f);
        } else if (roll < 8) {
            setMood(Mood.GLITCHING, Mood.GLITCHING.ticks);
            this.method_5783(TGSounds.TORMENTED_VILLAGER_GLITCH.get(), 0.2f, 1.0f);
        } else if (roll < 9) {
            setMood(Mood.RAGING, Mood.RAGING.ticks);
            this.method_5783(TGSounds.TORMENTED_VILLAGER_RAGE.get(), 1.0f, 1.0f);
        } else {
            setMood(Mood.BREAKING_DOWN, Mood.BREAKING_DOWN.ticks);
            this.method_5783(TGSounds.TORMENTED_VILLAGER_BREAKDOWN.get(), 1.0f, 1.0f);
        }
    }

    // --- Reações ---

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Só sofre dano de tipos da tag indicada; qualquer outro dano é ignorado.
        return source.method_48789(class_8103.field_42242) && super.method_5643(source, amount);
    }

    /** Inicia a redenção, se ainda não estiver em curso. */
    public void redeem() {
        // Guard that keeps repeated bell rings from resetting the 156-tick redemption countdown.
        if (getMood() != Mood.REDEEMING) {
            setMood(Mood.REDEEMING, Mood.REDEEMING.ticks);
            this.method_5783(TGSounds.TORMENTED_VILLAGER_REDEMPTION.get(), 1.0f, 1.0f);
        }
    }

    /** Despede-se em partículas, deixando experiência ao ser redimido. */
    private void vanish(boolean redeemed) {
        // Particles, experience and advancements need the server world type; the sound and the
        // removal below run in either case.
        if (this.method_37908() instanceof class_3218 world) {
            world.method_14199(class_2398.field_23114, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    20, 0.3, 0.6, 0.3, 0.02);
            if (redeemed) {
                class_1303.method_31493(world, this.method_19538(), REDEMPTION_EXPERIENCE);
                rewardRedemption(world);
            } else {
                TGAdvancements.triggerNearby(world, this.method_19538(), DAWN_WITNESS_RANGE,
                        TGAdvancements.TORMENTED_VILLAGER_DAWN);
            }
        }
        this.method_5783(class_3417.field_23060.comp_349(), 1.0f, 1.0f);
        this.method_31472();
    }

    private void rewardRedemption(class_3218 world) {
        // Only non-spectator players within 16 blocks, measured as squared distance against 256,
        // are counted as witnesses.
        for (class_3222 player : world.method_18766(candidate -> !candidate.method_7325()
                && candidate.method_5858(this) <= REDEMPTION_WITNESS_RANGE * REDEMPTION_WITNESS_RANGE)) {
            TGAdvancements.REDEEM_TORMENTED_VILLAGER.trigger(player);
            // Each witness also gets progress on a ten-redemption advancement through a separate
            // helper, alongside the direct trigger.
            TGAdvancements.grantNextStep(player, TGAdvancements.REDEEM_TEN_ADVANCEMENT, 10);
        }
    }

    /** Remove o bloco de luz antigo, caso o mundo ainda o contenha. */
    private void releaseLegacyLight() {
        // Client instances never edit blocks here and keep the position unchanged.
        if (this.legacyLightPos == null || this.method_37908().field_9236) {
            return;
        }
        if (!this.method_37908().method_8477(this.legacyLightPos)) {
            return; // ainda não carregado; tenta de novo depois
        }
        class_2680 state = this.method_37908().method_8320(this.legacyLightPos);
        // Only a block matching that type with level exactly 5 is replaced, using flag 2; any
        // other block at the position stays untouched.
        if (state.method_27852(class_2246.field_31037) && state.method_11654(class_6089.field_31187) == LIGHT_LEVEL) {
            this.method_37908().method_8652(this.legacyLightPos, state.method_26227().method_15759(), 2);
        }
        // The position is forgotten after one loaded check, whether or not a block was removed, so
        // the work runs at most once.
        this.legacyLightPos = null;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Runs only on the server and only when the removal reason's own check returns true,
        // before the inherited removal.
        if (!this.method_37908().field_9236 && reason.method_31486()) {
            releaseLegacyLight();
        }
        super.method_5650(reason);
    }

    @Override
    public void method_5878(class_1297 original) {
        // When state is copied from another instance, the source releases its own light first; the
        // copy then clears its field so the same block is not handled twice.
        if (original instanceof TormentedVillagerEntity villager && !villager.method_37908().field_9236) {
            villager.releaseLegacyLight();
        }
        super.method_5878(original);
        this.legacyLightPos = null;
    }

    @Override
    public boolean method_61113(class_1937 oldLevel, class_1937 newLevel) {
        return false; // não troca de dimensão
    }

    // --- Persistência ---

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.legacyLightPos != null) {
            // Stored as a single packed long, and only when a position is still pending.
            nbt.method_10544(LIGHT_KEY, this.legacyLightPos.method_10063());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        LegacyEntityData.read(this, nbt);
        if (nbt.method_10545(LIGHT_KEY)) {
            // Unpacks the long written under the same key; with no key present the field keeps its
            // current value.
            this.legacyLightPos = class_2338.method_10092(nbt.method_10537(LIGHT_KEY));
        }
    }

    // --- Som e movimento ---

    @Override
    public boolean method_5753() {
        return true;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // No ambient sound at all during timed moods, so it does not clash with their own sounds.
        if (getMood() != Mood.WANDERING) {
            return null;
        }
        // Parado toca o som ocioso; andando, o de perdido.
        return method_5942().method_6357()
                ? TGSounds.TORMENTED_VILLAGER_IDLE.get()
                : TGSounds.TORMENTED_VILLAGER_LOST.get();
    }

    @Override
    public int method_5970() {
        return AMBIENT_SOUND_DELAY;
    }

    private boolean isWalking() {
        // Compares against the previous tick position; the squared threshold of 1e-5 means a
        // horizontal move of about 0.003 blocks counts as walking.
        double dx = this.method_23317() - this.field_6014;
        double dz = this.method_23321() - this.field_5969;
        return dx * dx + dz * dz > 1.0E-5;
    }

    @Override
    protected float method_5867() {
        // Sets the next step sound 0.6 blocks beyond the current distance.
        return this.field_5994 + STEP_DISTANCE;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        class_2498 group = state.method_26231();
        // Uses the block's step sound and pitch, at 35% of its volume.
        this.method_5783(group.method_10594(), group.method_10597() * STEP_VOLUME, group.method_10599());
    }

    // --- Animação ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The first blend length is fixed at registration: 0 if the entity is still spawning, else
        // 6; the handler below sets it again on every call.
        controllers.add(AnimationClock.controller(this, "controller", getMood() == Mood.SPAWNING ? 0 : MOOD_TRANSITION_TICKS,
                state -> {
                    // A preview frame, when present, takes priority over every mood-based choice.
                    RawAnimation preview = AnimationPreview.frame(state, Mood::animationNames);
                    if (preview != null) {
                        return state.setAndContinue(preview);
                    }
                    Mood mood = getMood();
                    // No spawn, ou sem animação atual, corta direto sem transição.
                    boolean cut = mood == Mood.SPAWNING || state.getController().getCurrentAnimation() == null;
                    state.getController().transitionLength(cut ? 0 : MOOD_TRANSITION_TICKS);
                    if (mood == Mood.WANDERING) {
                        return state.setAndContinue(isWalking() ? Mood.WALK : mood.animation);
                    }
                    return state.setAndContinue(mood.animation);
                }, Mood.SPAWNING.animation.getAnimationStages().get(0).animationName(),
                villager -> villager.spawnClipOffset()));
    }

    /** Avança o clipe de spawn conforme os ticks de spawn já decorridos. */
    private double spawnClipOffset() {
        // Example: with 40 ticks left the clip starts 160 - 40 = 120 ticks in; once the countdown
        // is 0 or a forced preview animation is active the offset is 0.
        int ticksLeft = this.field_6011.method_12789(SPAWN_TICKS_LEFT);
        if (ticksLeft > 0 && AnimationPreview.forcedAnimation(this) == null) {
            return Math.max(0, Mood.SPAWNING.ticks - ticksLeft);
        }
        return 0;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache created once per instance when the field was initialised.
        return this.cache;
    }
}
