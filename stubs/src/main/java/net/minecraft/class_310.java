// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310): the single-player client beside the
// integrated server, with its current screen (laid out for the default 854x480 window at GUI scale 2), toasts,
// text renderer and resources; once the player joins, its world, player and interaction manager.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 extends class_1255<Runnable> {
    private static class_310 instance;

    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    private final class_374 toastManager = new class_374(this);
    private final class_3300 resourceManager = new class_3300();
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142(soundManager);
    /** currentScreen */
    public class_437 field_1755;
    /** world */
    public class_638 field_1687;
    /** player */
    public class_746 field_1724;
    /** interactionManager */
    public class_636 field_1761;

    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** The integrated server's player joins: the client gets its world, its own view of the player and the way to act. */
    public void join(class_3222 player) {
        field_1687 = new class_638(player.method_51469());
        field_1724 = new class_746(field_1687, player);
        field_1761 = new class_636(this, player);
        networkHandler = new class_634(this, field_1687, player.field_13987);
    }

    private class_634 networkHandler;

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** setScreen: the screen shown, laid out for the window (null: back to the game). */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    /** getToastManager */
    public class_374 method_1566() {
        return toastManager;
    }

    /** getResourceManager */
    public class_3300 method_1478() {
        return resourceManager;
    }

    /** getMusicTracker */
    public class_1142 method_1538() {
        return musicTracker;
    }

    /** tick: the screen shown, the client world's entities, a frame of them, then the sounds. */
    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null) field_1687.tick();
        if (field_1687 != null) field_1687.entities().forEach(entity -> EntityRendererRegistry.render(entity, 1.0F));
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }
}
