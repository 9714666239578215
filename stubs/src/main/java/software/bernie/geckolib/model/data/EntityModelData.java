// Stand-in for GeckoLib 4's EntityModelData: the entity's head angles (degrees) relative to its body.
package software.bernie.geckolib.model.data;

public record EntityModelData(float netHeadYaw, float headPitch) {
}
