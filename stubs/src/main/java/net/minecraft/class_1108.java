// Stand-in for Minecraft 1.21.1's EntityTrackingSoundInstance (intermediary class_1108): a sound played at an entity,
// following it.
package net.minecraft;

public class class_1108 extends class_1102 {
    public class_1108(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
        super(sound, category, class_5819.method_43049(seed));
    }
}
