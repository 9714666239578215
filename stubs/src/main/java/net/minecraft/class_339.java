// Stand-in for Minecraft 1.21.1's ClickableWidget (intermediary class_339): a widget with a position, a size, a
// message and a tooltip (drawn beside the pointer while hovered); it notes on render whether the pointer is over it,
// and a left click on it when visible clicks it.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private int x;
    private int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    private boolean hovered;
    private class_7919 tooltip;
    /** visible */
    public boolean field_22764 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) {
            context.method_51439(class_310.method_1551().field_1772, tooltip.content(), mouseX + 12, mouseY - 12, 0xFFFFFF, true);
        }
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** onClick */
    public abstract void method_25348(double mouseX, double mouseY);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22764 || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    /** isSelected: hovered (focus is not modelled). */
    public boolean method_25367() {
        return hovered;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** getWidth */
    public int method_25368() {
        return width;
    }

    /** getHeight */
    public int method_25364() {
        return height;
    }

    /** setPosition */
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
