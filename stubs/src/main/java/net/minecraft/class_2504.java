// Stand-in for Minecraft 1.21.1's StainedGlassPaneBlock (intermediary class_2504): a pane of stained glass.
package net.minecraft;

public class class_2504 extends class_2389 {
    public class_2504(class_4970.class_2251 settings) {
        super(settings);
    }
}
