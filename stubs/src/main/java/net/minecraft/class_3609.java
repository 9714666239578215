// Stand-in for Minecraft 1.21.1's FlowableFluid (intermediary class_3609): a fluid that flows (not modelled).
package net.minecraft;

public class class_3609 extends class_3611 {
    /** getTickRate: water's, 5 ticks. */
    public int method_15789(class_4538 world) {
        return 5;
    }

    /** getStill: the still state (levels and falling are not modelled). */
    public class_3610 method_15729(boolean falling) {
        return method_15785();
    }
}
