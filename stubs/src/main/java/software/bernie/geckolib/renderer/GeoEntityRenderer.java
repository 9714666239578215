// Stand-in for GeckoLib 4's GeoEntityRenderer: draws nothing; each render hands the entity's limb speed, motion and
// head angles to its GeoModel, which runs the entity's controllers over the model's bones.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Draws nothing in this stub, where GeckoLib's renderer also renders the model's geometry with its
 * texture; here a render call only runs the animations.
 */
public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    private static final float MOTION_THRESHOLD = 0.015F;

    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /** render */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float limbSwingAmount = 0;
        float netHeadYaw = 0;
        if (entity instanceof class_1309 living) {
            limbSwingAmount = living.field_42108.method_48566();
            netHeadYaw = class_3532.method_15393(living.method_5791() - living.field_6283);
        }
        class_243 velocity = entity.method_18798();
        boolean moving = Math.abs(velocity.field_1352) + Math.abs(velocity.field_1350) / 2 >= MOTION_THRESHOLD && limbSwingAmount != 0;
        AnimationState<T> state = new AnimationState<>(entity, limbSwingAmount, tickDelta, moving);
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(netHeadYaw, entity.method_36455()));
        model.handleAnimations(entity, entity.method_5628(), state);
    }
}
