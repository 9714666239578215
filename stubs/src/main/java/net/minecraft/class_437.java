// Stand-in for Minecraft 1.21.1's Screen (intermediary class_437): laid out anew on init (then Fabric's after-init
// event runs), renders its background then its widgets, hands clicks to the widget under the pointer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 implements class_364 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    /** The widgets added, in order (the list Fabric's Screens.getButtons gives). */
    public final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height) */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    /** init */
    protected void method_25426() {
    }

    /** clearAndInit: laid out anew at the same size. */
    protected void method_41843() {
        widgets.clear();
        method_25426();
    }

    /** tick: the client ticks the screen shown. */
    public void method_25393() {
    }

    /** addDrawableChild */
    protected <T extends class_364> T method_37063(T child) {
        widgets.add((class_339) child);
        return child;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 widget : widgets) widget.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        method_52752(context);
    }

    /** renderInGameBackground: the dimmed world behind the screen (not recorded). */
    public void method_52752(class_332 context) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : List.copyOf(widgets)) {
            if (widget.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /** removed: the screen is no longer shown. */
    public void method_25432() {
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }
}
