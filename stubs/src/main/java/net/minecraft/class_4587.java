// Stand-in for Minecraft 1.21.1's MatrixStack (intermediary class_4587): handed to renderers; nothing is drawn.
package net.minecraft;

public class class_4587 {
}
