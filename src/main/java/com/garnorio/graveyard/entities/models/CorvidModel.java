/*
 * Drives corvid rendering, with model and texture taken from the entity's species and one
 * animation file shared by all species. After the animations run, setCustomAnimations adds a head
 * look rotation on top of the animated pose, scaled by a weight the entity works out from whether
 * a peck animation is currently playing and the partial tick. The peck check reads the controller
 * named "controller" from the animation manager of this render instance. A weight of zero or less
 * leaves the animated head untouched.
 */
package com.garnorio.graveyard.entities.models;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.CorvidEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CorvidModel extends GeoModel<CorvidEntity> {
    private static final class_2960 ANIMATION =
        Graveyard.id("animations/corvid/corvid.animation.json");
    /**
     * Degree bounds passed with the raw head angles to class_3532.method_15363.
     */
    private static final float MAX_HEAD_PITCH = 40f;
    private static final float MAX_HEAD_YAW = 75f;

    @Override
    public class_2960 getModelResource(CorvidEntity entity) {
        return entity.getSpecies().getModel();
    }

    @Override
    public class_2960 getTextureResource(CorvidEntity entity) {
        return entity.getSpecies().getTexture();
    }

    @Override
    public class_2960 getAnimationResource(CorvidEntity entity) {
        return ANIMATION;
    }

    @Override
    public void setCustomAnimations(CorvidEntity animatable, long instanceId, AnimationState<CorvidEntity> animationState) {
        // The weight comes from the entity each call, and a value of zero or less skips the head
        // adjustment entirely.
        float weight = animatable.stepLookWeight(isPlayingPeck(animatable, instanceId), animationState.getPartialTick());
        if (weight <= 0f) {
            return;
        }

        getBone("head").ifPresent(head -> {
            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // Without entity model data there are no look angles to apply.
            if (data == null) {
                return;
            }

            // Degrees to radians, scaled by the current look weight
            head.setRotX(head.getRotX() + class_3532.method_15363(data.headPitch(), -MAX_HEAD_PITCH, MAX_HEAD_PITCH) * 0.017453292F * weight);
            // The result is added to the animated rotation rather than replacing it; with weight
            // 0.5 and a value of 30 from method_15363 this adds about 0.26 radians.
            head.setRotY(head.getRotY() + class_3532.method_15363(data.netHeadYaw(), -MAX_HEAD_YAW, MAX_HEAD_YAW) * 0.017453292F * weight);
        });
    }

    /**
     * A missing controller, or one with no current animation, counts as not pecking.
     */
    private boolean isPlayingPeck(CorvidEntity animatable, long instanceId) {
        var manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        AnimationController<CorvidEntity> controller = manager.getAnimationControllers().get("controller");
        if (controller == null) {
            return false;
        }

        var current = controller.getCurrentAnimation();
        // Matches on the name suffix, so any animation whose name ends in ".peck" counts.
        return current != null && current.animation().name().endsWith(".peck");
    }
}
