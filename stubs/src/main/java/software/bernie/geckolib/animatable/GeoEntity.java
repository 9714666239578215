// Stand-in for GeckoLib 4's GeoEntity: an animated entity whose triggerable animations can be played by name.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    /** Plays a triggerable animation; single process, so the entity's own manager stands for the tracking clients'. */
    default void triggerAnim(String controllerName, String animName) {
        AnimationController<?> controller = getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628())
                .getAnimationControllers().get(controllerName);
        if (controller != null) {
            controller.tryTriggerAnimation(animName);
        }
    }
}
