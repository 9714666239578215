// Stand-in for Minecraft 1.21.1's BlockRenderView (intermediary class_1920): a block view that knows its light.
package net.minecraft;

public interface class_1920 extends class_1922 {
    /** getLightLevel */
    int method_8314(class_1944 type, class_2338 pos);
}
