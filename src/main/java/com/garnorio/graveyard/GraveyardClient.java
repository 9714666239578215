/*
 * Wires up the client side. It installs how chronicle pages open, receives chronicle sync packets
 * from the server, offers a chronicle button to every screen, and runs fragment hints at the end
 * of each client tick. It also binds renderers to the mod's entity types and binds the ossuary
 * screen to its handler type. Everything is registered once, when the client initializer runs.
 */
package com.garnorio.graveyard;

import com.garnorio.graveyard.chronicle.ChronicleOpener;
import com.garnorio.graveyard.chronicle.client.ChronicleButton;
import com.garnorio.graveyard.chronicle.client.ChronicleScreen;
import com.garnorio.graveyard.chronicle.client.ClientChronicle;
import com.garnorio.graveyard.client.FragmentSpotHints;
import com.garnorio.graveyard.entities.CorvidEntity;
import com.garnorio.graveyard.entities.models.CorruptedIllagerGeoModel;
import com.garnorio.graveyard.entities.models.CorvidModel;
import com.garnorio.graveyard.entities.models.TormentedVillagerModel;
import com.garnorio.graveyard.gui.OssuaryScreen;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGScreens;
import com.garnorio.graveyard.platform.ChronicleSync;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;

import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_6344;
import net.minecraft.class_887;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The client entrypoint. */
public class GraveyardClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // ChronicleOpener gets a callback that opens a new ChronicleScreen on the requested page
        // through class_310.method_1551(). null is passed as the screen's first argument.
        ChronicleOpener.install(page -> class_310.method_1551().method_1507(new ChronicleScreen(null, page)));
        // Listens on the TYPE that Graveyard registers for server-to-client packets, and passes
        // each payload's found and newlyFound values to ClientChronicle.receive.
        ClientPlayNetworking.registerGlobalReceiver(ChronicleSync.TYPE, (payload, context) -> ClientChronicle.receive(payload.found(), payload.newlyFound()));
        // Runs after every screen's init, passing the screen and a sink that appends to that
        // screen's button list. Whether a button is actually added is left to addTo.
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> ChronicleButton.addTo(screen, Screens.getButtons(screen)::add));
        ClientTickEvents.END_CLIENT_TICK.register(FragmentSpotHints::clientTick);
        // Both corrupted illagers use CorruptedIllagerGeoModel, and each factory call creates a
        // fresh model instance.
        EntityRendererRegistry.register(TGEntities.CORRUPTED_VINDICATOR.get(), ctx -> new GeoEntityRenderer<>(ctx, new CorruptedIllagerGeoModel<>()));
        EntityRendererRegistry.register(TGEntities.CORRUPTED_EVOKER.get(), ctx -> new GeoEntityRenderer<>(ctx, new CorruptedIllagerGeoModel<>()));
        EntityRendererRegistry.register(TGEntities.TORMENTED_VILLAGER.get(), ctx -> new GeoEntityRenderer<>(ctx, new TormentedVillagerModel()));
        // The three corvid types share one renderer setup, and each factory call builds a new
        // renderer and a new CorvidModel.
        for (class_1299<? extends CorvidEntity> corvid : List.of(TGEntities.RAVEN.get(), TGEntities.CROW.get(), TGEntities.MAGPIE.get())) {
            EntityRendererRegistry.register(corvid, ctx -> new GeoEntityRenderer<CorvidEntity>(ctx, new CorvidModel()));
        }
        // No models of their own in the sources: the creeper's look, and nothing drawn for the other three
        EntityRendererRegistry.register(TGEntities.SKELETON_CREEPER.get(), class_887::new);
        EntityRendererRegistry.register(TGEntities.ACOLYTE.get(), class_6344::new);
        EntityRendererRegistry.register(TGEntities.GHOULING.get(), class_6344::new);
        EntityRendererRegistry.register(TGEntities.LICH.get(), class_6344::new);
        // Binds OssuaryScreen::new to TGScreens.OSSUARY_SCREEN_HANDLER.
        class_3929.method_17542(TGScreens.OSSUARY_SCREEN_HANDLER, OssuaryScreen::new);
    }
}
