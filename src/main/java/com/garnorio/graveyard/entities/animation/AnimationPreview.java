package com.garnorio.graveyard.entities.animation;

import com.garnorio.graveyard.platform.DevEnvironment;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Development aid: in a development run, a mob whose custom name is one of its animations
 * ("animation.corrupted_illager.strike") shows that animation in a loop instead of what its state would choose, and
 * plays none of its animation sounds.
 */
public final class AnimationPreview {
    private static final String ANIMATION_PREFIX = "animation.";

    private AnimationPreview() {
    }

    /** The animation the entity's name forces in a development run, else null. */
    @Nullable
    public static String forcedAnimation(class_1297 entity) {
        class_2561 name = entity.method_5797();
        if (name == null || !DevEnvironment.isDevelopment()) {
            return null;
        }
        String animation = name.getString();
        return animation.startsWith(ANIMATION_PREFIX) ? animation : null;
    }

    /** The forced animation when it is one of the controller's, looping; else null and the controller chooses. */
    @Nullable
    public static <T extends GeoAnimatable> RawAnimation frame(AnimationState<T> state, Supplier<List<String>> animationNames) {
        String forced = state.getAnimatable() instanceof class_1297 entity ? forcedAnimation(entity) : null;
        if (forced == null || !animationNames.get().contains(forced)) {
            return null;
        }
        return RawAnimation.begin().thenLoop(forced);
    }
}
