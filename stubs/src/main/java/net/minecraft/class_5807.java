// Stand-in for Minecraft 1.21.1's MossBlock (intermediary class_5807): a plain block of moss.
package net.minecraft;

public class class_5807 extends class_2248 {
    public class_5807(class_4970.class_2251 settings) {
        super(settings);
    }
}
