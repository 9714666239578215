// Stand-in for Minecraft 1.21.1's HandledScreen (intermediary class_465): the client's screen of a screen handler,
// whose 176x166 background is centred on init and drawn behind its widgets; it ticks while shown (the slots are
// not drawn).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** x */
    protected int field_2776;
    /** y */
    protected int field_2800;
    /** handler */
    protected final T field_2797;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public final void method_25393() {
        method_37432();
    }

    /** handledScreenTick */
    protected void method_37432() {
    }
}
