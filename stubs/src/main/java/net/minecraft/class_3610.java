// Stand-in for Minecraft 1.21.1's FluidState (intermediary class_3610): a state of a fluid.
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    /** getFluid */
    public class_3611 method_15772() {
        return fluid;
    }

    /** getBlockState: the fluid's block, air for none. */
    public class_2680 method_15759() {
        return (fluid == class_3612.field_15910 ? class_2246.field_10382 : class_2246.field_10124).method_9564();
    }

    /** isIn */
    public boolean method_15767(class_6862<class_3611> tag) {
        return ((class_2370<class_3611>) class_7923.field_41173).isIn(fluid, tag);
    }
}
