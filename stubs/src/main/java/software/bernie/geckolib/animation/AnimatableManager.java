// Stand-in for GeckoLib 4's AnimatableManager: an animatable's controllers by name (raw, read at the caller's type).
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

@SuppressWarnings("rawtypes")
public class AnimatableManager {
    private final Map<String, AnimationController> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return controllers;
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController> controllers;

        private ControllerRegistrar(Map<String, AnimationController> controllers) {
            this.controllers = controllers;
        }

        /**
         * Takes one controller per call in this stub, where GeckoLib's add accepts several at
         * once.
         */
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
