// Stand-in for Minecraft 1.21.1's ChunkPosKeyedStorage (intermediary class_9172): chunk-keyed storage
// with its data fix type. update is plain: with the stand-in fixer (which changes nothing), upgrading a
// tag older than 1.21.1's data version 3955 only stamps that version as "DataVersion" on a copy.
package net.minecraft;

public class class_9172 {
    /** dataFixTypes */
    private final class_4284 field_48762;

    public class_9172(class_4284 dataFixTypes) {
        this.field_48762 = dataFixTypes;
    }

    /** update: the tag brought to the current data version (the tag itself when already current). */
    public class_2487 method_56573(class_2487 tag, int defaultVersion) {
        int current = class_155.method_16673().method_37912().method_38494();
        if (class_2512.method_48309(tag, defaultVersion) >= current) {
            return tag;
        }
        class_2487 upgraded = tag.method_10553();
        upgraded.method_10569("DataVersion", current);
        return upgraded;
    }
}
