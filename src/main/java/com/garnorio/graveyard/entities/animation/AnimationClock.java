package com.garnorio.graveyard.entities.animation;

import com.garnorio.graveyard.entities.AnimatedCorruptedIllager;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.ToDoubleFunction;

import net.minecraft.class_1108;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Controllers for the mod's animated mobs: each notes when its entity is rendered, can start one animation part way
 * through (offsetAnimation, at the ticks startOffset gives, e.g. a spawn already under way when the mob comes into
 * view), and tells the mob each time an animation passes its first keyframe. Client-side sounds of an animation:
 * tracked (follows the entity, one at a time, replaced or cleared) or detached (left where the entity stands).
 */
public final class AnimationClock {
    // An entity counts as rendered while its controller ran within this many ticks
    private static final int RENDERED_TICKS = 2;

    private static final Map<class_1297, Integer> LAST_RENDERED = new WeakHashMap<>();
    private static final Map<class_1297, class_1113> TRACKED = new WeakHashMap<>();

    private AnimationClock() {
    }

    public static <T extends GeoAnimatable> AnimationController<T> controller(T animatable, String name, int transitionTicks,
            AnimationController.AnimationStateHandler<T> handler, @Nullable String offsetAnimation,
            @Nullable ToDoubleFunction<T> startOffset) {
        return new AnimationController<>(animatable, name, transitionTicks, handler) {
            @Nullable
            private AnimationProcessor.QueuedAnimation started;

            @Override
            public void process(GeoModel<T> model, AnimationState<T> state, double tick) {
                if (animatable instanceof class_1297 entity) {
                    LAST_RENDERED.put(entity, entity.field_6012);
                }
                super.process(model, state, tick);
            }

            @Override
            protected double adjustTick(double tick) {
                if (!this.shouldResetTick || this.animationState != State.RUNNING) {
                    return super.adjustTick(tick);
                }
                // The current animation starts (or loops back) at its first keyframe
                String animation = this.currentAnimation.animation().name();
                boolean fresh = this.currentAnimation != this.started;
                this.started = this.currentAnimation;
                double offset = fresh && startOffset != null && animation.equals(offsetAnimation)
                        ? startOffset.applyAsDouble(animatable) : 0.0;
                super.adjustTick(tick);
                this.tickOffset -= offset;
                if (animatable instanceof AnimatedCorruptedIllager illager) {
                    illager.onAnimationKeyframeZero(animation, offset);
                }
                return offset;
            }
        };
    }

    public static boolean isRendered(class_1297 entity) {
        Integer age = LAST_RENDERED.get(entity);
        return age != null && entity.field_6012 - age <= RENDERED_TICKS;
    }

    /** Replaces the entity's tracked sound with one that follows it; null only stops the current one. */
    public static void playTracked(class_1297 entity, @Nullable class_3414 sound) {
        class_1144 sounds = class_310.method_1551().method_1483();
        class_1113 previous = TRACKED.remove(entity);
        if (previous != null) {
            sounds.method_4870(previous);
        }
        if (sound != null) {
            class_1113 instance = new class_1108(sound, entity.method_5634(), 1.0F, 1.0F, entity, entity.method_59922().method_43055());
            TRACKED.put(entity, instance);
            sounds.method_4873(instance);
        }
    }

    /** Plays the sound where the entity is now; it stays there and outlives the entity. */
    public static void playDetached(class_1297 entity, @Nullable class_3414 sound) {
        if (sound != null) {
            entity.method_37908().method_8486(entity.method_23317(), entity.method_23318(), entity.method_23321(), sound,
                    entity.method_5634(), 1.0F, 1.0F, false);
        }
    }
}
