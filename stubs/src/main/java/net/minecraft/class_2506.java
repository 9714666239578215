// Stand-in for Minecraft 1.21.1's StainedGlassBlock (intermediary class_2506): a block of stained glass.
package net.minecraft;

public class class_2506 extends class_2248 {
    public class_2506(class_4970.class_2251 settings) {
        super(settings);
    }
}
