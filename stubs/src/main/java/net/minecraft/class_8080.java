// Stand-in for Minecraft 1.21.1's LimbAnimator (intermediary class_8080): how fast the limbs swing, eased toward the
// entity's walking speed.
package net.minecraft;

public class class_8080 {
    private float speed;

    /** getSpeed */
    public float method_48566() {
        return speed;
    }

    void update(float target) {
        speed += (target - speed) * 0.4F;
    }
}
