// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (intermediary class_1102): a sound instance of a sound event,
// with its place, volume, repetition and attenuation.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    private final class_2960 id;
    /** volume */
    protected float field_5442 = 1.0F;
    /** x */
    protected double field_5439;
    /** y */
    protected double field_5450;
    /** z */
    protected double field_5449;
    /** repeat */
    protected boolean field_5446;
    /** repeatDelay */
    protected int field_5451;
    /** attenuationType */
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.id = sound.method_14833();
    }

    /** getId */
    @Override
    public class_2960 method_4775() {
        return id;
    }

    @Override
    public float method_4781() {
        return field_5442;
    }

    @Override
    public boolean method_4786() {
        return field_5446;
    }
}
