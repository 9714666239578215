// Stand-in for Minecraft 1.21.1's DamageType (intermediary class_8110): a kind of damage, registered by vanilla id on
// first use so its damage type tags (data/minecraft/tags/damage_type) can be asked.
package net.minecraft;

public final class class_8110 {
    private static final class_2370<class_8110> TYPES = new class_2370<>("damage_type", null);

    private class_8110() {
    }

    static synchronized class_6880<class_8110> of(String id) {
        class_2960 key = class_2960.method_60656(id);
        class_8110 type = TYPES.method_17966(key).orElseGet(() -> class_2378.method_10230(TYPES, key, new class_8110()));
        return new class_6880.class_6883<>(TYPES, type);
    }
}
