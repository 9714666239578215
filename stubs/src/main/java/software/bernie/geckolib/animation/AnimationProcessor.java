// Stand-in for GeckoLib 4's AnimationProcessor: only its QueuedAnimation, a clip as a controller plays it.
package software.bernie.geckolib.animation;

public final class AnimationProcessor {
    private AnimationProcessor() {
    }

    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
    }
}
