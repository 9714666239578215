// Stand-in for Minecraft 1.21.1's HandledScreen (intermediary class_465): a container screen whose 176x166
// background is centred on init (its slots and handler are not modelled).
package net.minecraft;

public abstract class class_465 extends class_437 {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** x */
    protected int field_2776;
    /** y */
    protected int field_2800;

    protected class_465(class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }
}
