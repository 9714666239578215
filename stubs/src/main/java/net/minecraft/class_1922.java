// Stand-in for Minecraft 1.21.1's BlockView (intermediary class_1922): what can be read of the blocks at positions.
package net.minecraft;

public interface class_1922 {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity */
    class_2586 method_8321(class_2338 pos);

    /** getFluidState */
    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }
}
