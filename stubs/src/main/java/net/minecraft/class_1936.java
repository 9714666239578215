// Stand-in for Minecraft 1.21.1's WorldAccess (intermediary class_1936): a world that can be read and changed and
// that plays sounds and shows particles.
package net.minecraft;

public interface class_1936 extends class_4538, class_1945 {
    /** getChunkManager */
    class_2802 method_8398();

    /** scheduleFluidTick: the fluid would flow later (flowing is not modelled). */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    /** getRandom */
    class_5819 method_8409();

    /** playSound */
    void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** addParticle */
    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
