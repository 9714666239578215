// Stand-in for Minecraft 1.21.1's NbtHelper (intermediary class_2512): reading the data version a tag
// was saved with.
package net.minecraft;

public final class class_2512 {
    private class_2512() {
    }

    /** getDataVersion: the tag's numeric "DataVersion", else the default. */
    public static int method_48309(class_2487 tag, int defaultValue) {
        return tag.method_10573("DataVersion", 99) ? tag.method_10550("DataVersion") : defaultValue;
    }
}
