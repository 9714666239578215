// Stand-in for GeckoLib 4's PlayState: what a state handler answers.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
