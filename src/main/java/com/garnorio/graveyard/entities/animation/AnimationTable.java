/*
 * Builds a GeckoLib animation controller from an ordered list of rules, each pairing a condition
 * with an animation or with a stop. On every controller tick a preview animation from
 * AnimationPreview takes priority; otherwise the first entry whose condition holds either plays
 * its animation or stops the controller, and when no entry matches the fallback plays or the
 * controller stops. The builder methods mutate this table and return it. Entries and the fallback
 * are read inside the tick lambda, but the start offset is handed over when build is called, so
 * startAt must come before build.
 */
package com.garnorio.graveyard.entities.animation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public final class AnimationTable<T extends GeoAnimatable> {
    /**
     * Blend length used by the two-argument build when no transitionTicks supplier is set.
     */
    public static final int TRANSITION_TICKS = 5;

    private final List<Entry<T>> entries = new ArrayList<>();
    @Nullable private RawAnimation fallback;
    /**
     * When set, this replaces the build argument and is read again on every tick.
     */
    @Nullable private IntSupplier transitionTicks;
    /**
     * First-stage name of the animation given to startAt, passed with startOffset when the
     * controller is made.
     */
    @Nullable private String offsetAnimation;
    @Nullable private ToDoubleFunction<T> startOffset;

    private AnimationTable() {
    }

    public static <T extends GeoAnimatable> AnimationTable<T> create() {
        return new AnimationTable<>();
    }

    public AnimationTable<T> when(Predicate<AnimationState<T>> condition, RawAnimation animation) {
        entries.add(new Entry<>(condition, animation));
        return this;
    }

    public AnimationTable<T> when(BooleanSupplier condition, RawAnimation animation) {
        return when(state -> condition.getAsBoolean(), animation);
    }

    public AnimationTable<T> stopWhen(BooleanSupplier condition) {
        // A null animation marks a stop rule; because entries run in order, it only wins over
        // rules added after it.
        entries.add(new Entry<>(state -> condition.getAsBoolean(), null));
        return this;
    }

    public AnimationTable<T> otherwise(RawAnimation animation) {
        fallback = animation;
        return this;
    }

    public AnimationTable<T> startAt(RawAnimation animation, ToDoubleFunction<T> offset) {
        // Requires at least one stage, since get(0) on an empty stage list throws.
        offsetAnimation = animation.getAnimationStages().get(0).animationName();
        startOffset = offset;
        return this;
    }

    public AnimationTable<T> transitionTicks(IntSupplier ticks) {
        transitionTicks = ticks;
        return this;
    }

    public AnimationController<T> build(T animatable, String name) {
        return build(animatable, name, TRANSITION_TICKS);
    }

    public AnimationController<T> build(T animatable, String name, int transitionTicks) {
        // offsetAnimation and startOffset are captured here, so a later startAt call does not
        // reach this controller.
        return AnimationClock.controller(animatable, name, transitionTicks, state -> {
            RawAnimation preview = AnimationPreview.frame(state, this::animationNames);
            if (preview != null) {
                state.getController().setAnimation(preview);
                return PlayState.CONTINUE;
            }

            // For example, a supplier returning 8 gives an 8-tick blend, while without one the
            // build argument, 5 by default, is used.
            int blend = this.transitionTicks != null ? this.transitionTicks.getAsInt() : transitionTicks;
            // With nothing playing yet the blend is 0, so the first animation starts at once
            // instead of easing in.
            state.getController().transitionLength(state.getController().getCurrentAnimation() == null ? 0 : blend);

            // First match wins, so more specific conditions must be added earlier.
            for (Entry<T> entry : entries) {
                if (entry.condition.test(state)) {
                    if (entry.animation == null) {
                        return PlayState.STOP;
                    }
                    state.getController().setAnimation(entry.animation);
                    return PlayState.CONTINUE;
                }
            }

            if (fallback == null) {
                return PlayState.STOP;
            }
            state.getController().setAnimation(fallback);
            return PlayState.CONTINUE;
        }, offsetAnimation, startOffset);
    }

    /**
     * Gives the preview the distinct first-stage names of every entry and the fallback, in
     * insertion order; stop entries add nothing.
     */
    private List<String> animationNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Entry<T> entry : entries) {
            addName(names, entry.animation);
        }
        addName(names, fallback);
        return new ArrayList<>(names);
    }

    private static void addName(Set<String> names, @Nullable RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            return;
        }

        names.add(animation.getAnimationStages().get(0).animationName());
    }

    private static final float MOVEMENT_THRESHOLD = 0.05f;

    /**
     * A limb swing of 0.03 alone counts as still and 0.06 as moving, whatever the sign.
     */
    public static boolean isMoving(AnimationState<?> state) {
        return state.isMoving() || Math.abs(state.getLimbSwingAmount()) > MOVEMENT_THRESHOLD;
    }

    /**
     * A null animation means the entry stops the controller instead of playing something.
     */
    private record Entry<T extends GeoAnimatable>(Predicate<AnimationState<T>> condition, @Nullable RawAnimation animation) {
        @Nullable
        public RawAnimation animation() {
            return this.animation;
        }
    }
}
