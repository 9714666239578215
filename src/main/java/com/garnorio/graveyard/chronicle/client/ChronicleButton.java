/*
 * Adds a 20-pixel book button beside the survival inventory screen; clicking it opens the
 * Chronicle screen, with that inventory as the screen to return to. addTo creates the button only
 * for that screen type and only when the config flag allows it. The constructor and every render
 * call both run followInventory, which reads the screen's current position through the accessor
 * cast and moves the button to the panel's right edge, or above the panel while the player has
 * status effects.
 */
package com.garnorio.graveyard.chronicle.client;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.mixin.client.HandledScreenAccessor;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_7919;

/**
 * A book button anchored to the corner of the survival inventory. It re-reads
 * the inventory's position every frame, so it follows the screen wherever it
 * moves.
 */
public class ChronicleButton extends class_4185 {
    /**
     * Accessor view of the wrapped inventory screen, used to read its x, y and background width
     * whenever the button moves.
     */
    private final HandledScreenAccessor inventory;

    private ChronicleButton(class_490 inventory) {
        super(0, 0, 20, 20, class_2561.method_43473(),
                button -> class_310.method_1551().method_1507(new ChronicleScreen(inventory)),
                class_4185.field_40754);
        this.inventory = (HandledScreenAccessor) inventory;

        method_47400(class_7919.method_47407(class_2561.method_43471("chronicle.graveyard.open")));
        followInventory();
    }

    public static void addTo(class_437 screen, Consumer<class_339> addWidget) {
        if (screen instanceof class_490 inventory
                && Graveyard.getConfig().flag("chronicleInventoryButton", true)) {
            addWidget.accept(new ChronicleButton(inventory));
        }
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Moving before drawing keeps the button attached when the panel shifts, for example when
        // status effects appear or clear. The texture is 20 by 40 with two stacked frames, and the
        // lower frame is used when method_25367 is true.
        followInventory();
        context.method_25290(ChronicleScreen.BUTTON_TEXTURE, method_46426(), method_46427(), 0f,
                method_25367() ? 20f : 0f, 20, 20, 20, 40);
    }

    private void followInventory() {
        // Example: with x 100 and width 176, right is 276. With no effects the button sits at 278,
        // top + 4. With effects it sits at 256, top - 22, right-aligned just above the panel.
        int right = inventory.graveyard$getX() + inventory.graveyard$getBackgroundWidth();
        int top = inventory.graveyard$getY();
        if (hasStatusEffects()) {
            // Sit above the inventory while status effects are shown
            method_48229(right - method_25368(), top - method_25364() - 2);
        } else {
            method_48229(right + 2, top + 4);
        }
    }

    private static boolean hasStatusEffects() {
        class_310 mc = class_310.method_1551();
        // Returns false when there is no player, so the button falls back to the side position.
        return mc.field_1724 != null && !mc.field_1724.method_6026().isEmpty();
    }
}
