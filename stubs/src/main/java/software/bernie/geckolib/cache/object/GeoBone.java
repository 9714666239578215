// Stand-in for GeckoLib 4's GeoBone: a bone of a geo model with its rotation (radians), reset each frame to its rest pose.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final float initialRotX;
    private final float initialRotY;
    private float rotX;
    private float rotY;

    public GeoBone(float initialRotX, float initialRotY) {
        this.initialRotX = initialRotX;
        this.initialRotY = initialRotY;
        resetRotation();
    }

    public void resetRotation() {
        rotX = initialRotX;
        rotY = initialRotY;
    }

    public float getRotX() {
        return rotX;
    }

    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }
}
