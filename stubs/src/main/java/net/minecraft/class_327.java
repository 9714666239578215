// Stand-in for Minecraft 1.21.1's TextRenderer (intermediary class_327): measures and wraps text with a fixed
// glyph width of 6 (the real font's glyphs vary).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final int GLYPH_WIDTH = 6;

    /** getWidth */
    public int method_27525(class_5348 text) {
        return text.getString().length() * GLYPH_WIDTH;
    }

    /** wrapLines: breaks at the last space that fits (inside a word when none does) and at line breaks. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        int max = Math.max(1, width / GLYPH_WIDTH);
        List<class_5481> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.length() > max) {
                int cut = rest.lastIndexOf(' ', max);
                String line = rest.substring(0, cut > 0 ? cut : max);
                lines.add(() -> line);
                rest = rest.substring(line.length()).stripLeading();
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
