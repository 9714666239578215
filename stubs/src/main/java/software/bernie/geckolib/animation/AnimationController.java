// Stand-in for GeckoLib 4's AnimationController: each render frame it calls its state handler (or plays a triggered
// animation), then moves through the chosen stages: transition, run, loop, hold or next stage, on the animatable's ticks.
package software.bernie.geckolib.animation;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Plays its stages on tick counts alone in this stub: the transition only waits out
 * transitionLength ticks and no clip's keyframes ever move a bone, whereas GeckoLib's controller
 * interpolates keyframes into the model's bones.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private RawAnimation currentRawAnimation;
    private Queue<AnimationProcessor.QueuedAnimation> animationQueue = new ArrayDeque<>();
    private GeoModel<T> lastModel;
    private boolean needsAnimationReload;
    private int transitionLength;
    protected AnimationProcessor.QueuedAnimation currentAnimation;
    protected State animationState = State.STOPPED;
    protected boolean shouldResetTick;
    protected double tickOffset;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Plays the named triggerable animation from its start until it finishes, over the state handler. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        needsAnimationReload = true;
        return true;
    }

    public void transitionLength(int ticks) {
        transitionLength = ticks;
    }

    public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    /** Starts the animation unless it is the one already playing; a clip missing from the model's file stops the controller. */
    public void setAnimation(RawAnimation rawAnimation) {
        if (!needsAnimationReload && rawAnimation.equals(currentRawAnimation)) {
            return;
        }
        Queue<AnimationProcessor.QueuedAnimation> queue = new ArrayDeque<>();
        for (RawAnimation.Stage stage : rawAnimation.getAnimationStages()) {
            Animation animation = lastModel.getAnimation(animatable, stage.animationName());
            if (animation == null) {
                System.err.println("GeckoLib: unable to find animation " + stage.animationName() + " for " + animatable);
                queue.clear();
                break;
            }
            queue.add(new AnimationProcessor.QueuedAnimation(animation,
                    stage.loopType() == Animation.LoopType.DEFAULT ? animation.loopType() : stage.loopType()));
        }
        currentRawAnimation = rawAnimation;
        animationQueue = queue;
        currentAnimation = queue.poll();
        animationState = currentAnimation == null ? State.STOPPED : State.TRANSITIONING;
        shouldResetTick = true;
        needsAnimationReload = false;
    }

    private void stop() {
        animationState = State.STOPPED;
        currentAnimation = null;
        animationQueue.clear();
        needsAnimationReload = true;
    }

    /** The animation time: reset to 0 when asked, else the ticks since. */
    protected double adjustTick(double tick) {
        if (shouldResetTick) {
            shouldResetTick = false;
            tickOffset = tick;
            return 0;
        }
        // No speed factor applies here, unlike GeckoLib, which multiplies the elapsed ticks by the
        // controller's animation speed.
        return Math.max(tick - tickOffset, 0);
    }

    /** One render frame at the given animatable tick (GeoModel.handleAnimations). */
    public void process(GeoModel<T> model, AnimationState<T> state, double tick) {
        lastModel = model;
        state.withController(this);
        if (triggeredAnimation != null) {
            setAnimation(triggeredAnimation);
            if (animationState == State.STOPPED) {
                triggeredAnimation = null;
                needsAnimationReload = true;
            }
        }
        if (triggeredAnimation == null && stateHandler.handle(state) == PlayState.STOP) {
            stop();
        }
        if (currentAnimation == null) {
            return;
        }
        double time = adjustTick(tick);
        if (animationState == State.TRANSITIONING) {
            if (time < transitionLength) {
                return;
            }
            animationState = State.RUNNING;
            shouldResetTick = true;
            time = adjustTick(tick);
        }
        if (time < currentAnimation.animation().length()) {
            return;
        }
        switch (currentAnimation.loopType()) {
            case LOOP -> shouldResetTick = true;
            case HOLD_ON_LAST_FRAME -> {
                return;
            }
            default -> {
                currentAnimation = animationQueue.poll();
                if (currentAnimation == null) {
                    animationState = State.STOPPED;
                    return;
                }
                shouldResetTick = true;
            }
        }
        adjustTick(tick);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        STOPPED
    }
}
