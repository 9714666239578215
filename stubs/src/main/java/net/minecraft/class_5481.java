// Stand-in for Minecraft 1.21.1's OrderedText (intermediary class_5481): one laid-out line of text.
package net.minecraft;

public interface class_5481 {
    /** EMPTY */
    class_5481 field_26385 = () -> "";

    /** The characters of the line (the real one hands them to a visitor with their styles). */
    String text();
}
