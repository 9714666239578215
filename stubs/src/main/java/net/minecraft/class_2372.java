// Stand-in for Minecraft 1.21.1's GrassBlock (intermediary class_2372): a block of grass (spreading is not modelled).
package net.minecraft;

public class class_2372 extends class_2248 {
    public class_2372(class_4970.class_2251 settings) {
        super(settings);
    }
}
