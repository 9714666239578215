// Stand-in for Minecraft 1.21.1's MoveControl (intermediary class_1335): turns the mob toward the point it was told to
// move to and sets its walking speed (speed times its movement speed); jumps when the point is above it or a block
// is in the way; without a new point it stops.
package net.minecraft;

public class class_1335 {
    /** entity */
    protected final class_1308 field_6371;
    /** targetX */
    protected double field_6370;
    /** targetY */
    protected double field_6369;
    /** targetZ */
    protected double field_6367;
    /** speed */
    protected double field_6372;
    /** state */
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    /** moveTo */
    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        if (speed != -1.0) field_6372 = speed;
        if (field_6374 != class_1336.field_6379) field_6374 = class_1336.field_6378;
    }

    /** tick */
    public void method_6240() {
        if (field_6374 == class_1336.field_6378) {
            field_6374 = class_1336.field_6377;
            double dx = field_6370 - field_6371.method_23317(), dy = field_6369 - field_6371.method_23318(), dz = field_6367 - field_6371.method_23321();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
                field_6371.method_5930(0.0F);
                return;
            }
            float yaw = (float) (class_3532.method_15349(dz, dx) * 180.0 / Math.PI) - 90.0F;
            field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0F));
            field_6371.method_6125((float) (field_6372 * field_6371.method_45325(class_5134.field_23719)));
            if (dy > field_6371.stepHeight() && dx * dx + dz * dz < Math.max(1.0F, field_6371.method_17681()) || field_6371.field_5976) {
                field_6371.method_6100(true);
                field_6374 = class_1336.field_6379;
            }
        } else if (field_6374 == class_1336.field_6379) {
            field_6371.method_6125((float) (field_6372 * field_6371.method_45325(class_5134.field_23719)));
            if (field_6371.method_24828()) field_6374 = class_1336.field_6377;
        } else {
            field_6371.method_5930(0.0F);
        }
    }

    /** wrapDegrees: from the angle toward the target angle, by at most the step. */
    protected float method_6238(float from, float to, float max) {
        float delta = class_3532.method_15393(to - from);
        float angle = from + class_3532.method_15363(delta, -max, max);
        return angle < 0 ? angle + 360 : angle > 360 ? angle - 360 : angle;
    }

    /** State */
    public enum class_1336 {
        /** WAIT */
        field_6377,
        /** MOVE_TO */
        field_6378,
        /** JUMPING */
        field_6379
    }
}
