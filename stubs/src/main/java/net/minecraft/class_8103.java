// Stand-in for Minecraft 1.21.1's DamageTypeTags (intermediary class_8103): the damage type tags the code asks.
package net.minecraft;

public final class class_8103 {
    /** BYPASSES_INVULNERABILITY */
    public static final class_6862<class_8110> field_42242 = class_6862.method_40092(class_7924.field_42534, class_2960.method_60656("bypasses_invulnerability"));

    private class_8103() {
    }
}
