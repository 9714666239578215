// Stand-in for GeckoLib 4's GeoModel: names an animatable's model, texture and animation files, reads the bones of the
// geo model and the clips of the animation file from the class path (assets/<namespace>/<path>), and runs a frame:
// bones back to their rest pose, each controller processed, then the model's own custom animations.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Reads the geo and animation files straight from the class path on first use and keeps them for
 * good, whereas GeckoLib bakes them into its cache through the resource manager on each resource
 * reload.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<class_2960, Map<String, GeoBone>> BONES = new HashMap<>();
    private static final Map<class_2960, Map<String, Animation>> ANIMATIONS = new HashMap<>();

    private Map<String, GeoBone> bones = Map.of();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /** A bone of the model the current frame is for. */
    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    /** The clip of the animatable's animation file, or null when the file has none of that name. */
    public Animation getAnimation(T animatable, String name) {
        return ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), GeoModel::readAnimations).get(name);
    }

    @SuppressWarnings("unchecked")
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        bones = BONES.computeIfAbsent(getModelResource(animatable), GeoModel::readBones);
        bones.values().forEach(GeoBone::resetRotation);
        double tick = ((class_1297) animatable).field_6012 + animationState.getPartialTick();
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().getManagerForId(instanceId)
                .getAnimationControllers().values()) {
            controller.process(this, animationState, tick);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    private static Map<String, GeoBone> readBones(class_2960 id) {
        Map<String, GeoBone> bones = new HashMap<>();
        JsonObject geometry = read(id).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject bone = element.getAsJsonObject();
            float x = 0;
            float y = 0;
            if (bone.has("rotation")) {
                x = bone.getAsJsonArray("rotation").get(0).getAsFloat();
                y = bone.getAsJsonArray("rotation").get(1).getAsFloat();
            }
            bones.put(bone.get("name").getAsString(), new GeoBone((float) Math.toRadians(-x), (float) Math.toRadians(-y)));
        }
        return bones;
    }

    private static Map<String, Animation> readAnimations(class_2960 id) {
        Map<String, Animation> animations = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : read(id).getAsJsonObject("animations").entrySet()) {
            JsonObject clip = entry.getValue().getAsJsonObject();
            JsonElement loop = clip.get("loop");
            Animation.LoopType loopType = loop == null ? Animation.LoopType.PLAY_ONCE
                    : "hold_on_last_frame".equals(loop.getAsString()) ? Animation.LoopType.HOLD_ON_LAST_FRAME
                    : loop.getAsBoolean() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE;
            // A clip without animation_length lasts 0 ticks in this stub, where GeckoLib works its
            // length out from the clip's keyframes.
            double seconds = clip.has("animation_length") ? clip.get("animation_length").getAsDouble() : 0;
            animations.put(entry.getKey(), new Animation(entry.getKey(), seconds * 20, loopType));
        }
        return animations;
    }

    private static JsonObject read(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("GeckoLib: unable to find " + id);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
