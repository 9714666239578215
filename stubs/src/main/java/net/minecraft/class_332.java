// Stand-in for Minecraft 1.21.1's DrawContext (intermediary class_332): records what is drawn, in order (nothing is
// rendered).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One thing drawn: a text's string, a texture's or sprite's id, or an item's id; where; the text colour. */
    public record Drawn(String what, int x, int y, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /** drawText: the x after the text. */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(text.getString(), x, y, color));
        return x + font.method_27525(text) + (shadow ? 1 : 0);
    }

    /** drawText: the x after the line. */
    public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51439(font, class_2561.method_43470(text.text()), x, y, color, shadow);
    }

    /** drawTexture (a region of a texture of the given size) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn(texture + " " + (int) u + "," + (int) v, x, y, 0));
    }

    /** drawTexture (a region of a 256x256 texture) */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        method_25290(texture, x, y, u, v, width, height, 256, 256);
    }

    /** drawGuiTexture: a GUI sprite */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        drawn.add(new Drawn(sprite.toString(), x, y, 0));
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(new Drawn(class_7923.field_41178.method_10221(stack.method_7909()).toString(), x, y, 0));
    }
}
