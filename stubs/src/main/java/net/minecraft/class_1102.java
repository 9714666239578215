// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (intermediary class_1102): a sound instance of a sound event.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    private final class_2960 id;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.id = sound.method_14833();
    }

    /** getId */
    @Override
    public class_2960 method_4775() {
        return id;
    }
}
