// Stand-in for Minecraft 1.21.1's LookControl (intermediary class_1333): turns the mob's head (and pitch) toward the
// point it was told to look at, by at most the given steps per tick.
package net.minecraft;

public class class_1333 {
    private final class_1308 entity;
    private double x, y, z;
    private float maxYawChange, maxPitchChange;
    private int lookAtTimer;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    /** lookAt: the entity's eyes. */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        method_6230(target.method_23317(), target.method_33571().field_1351, target.method_23321(), maxYawChange, maxPitchChange);
    }

    /** lookAt */
    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
        this.lookAtTimer = 2;
    }

    /** tick */
    public void method_6231() {
        if (lookAtTimer <= 0) return;
        lookAtTimer--;
        double dx = x - entity.method_23317(), dy = y - entity.method_33571().field_1351, dz = z - entity.method_23321();
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
        entity.method_5847(step(entity.method_5791(), yaw, maxYawChange));
        entity.method_36457(step(entity.method_36455(), pitch, maxPitchChange));
    }

    private static float step(float from, float to, float max) {
        float delta = class_3532.method_15393(to - from);
        return from + class_3532.method_15363(delta, -max, max);
    }
}
