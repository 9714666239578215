package com.garnorio.graveyard;

import com.garnorio.graveyard.chronicle.ChronicleOpener;
import com.garnorio.graveyard.chronicle.client.ChronicleButton;
import com.garnorio.graveyard.chronicle.client.ChronicleScreen;
import com.garnorio.graveyard.chronicle.client.ClientChronicle;
import com.garnorio.graveyard.platform.ChronicleSync;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;

import net.minecraft.class_310;

/** The client entrypoint. */
public class GraveyardClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ChronicleOpener.install(page -> class_310.method_1551().method_1507(new ChronicleScreen(null, page)));
        ClientPlayNetworking.registerGlobalReceiver(ChronicleSync.TYPE, (payload, context) -> ClientChronicle.receive(payload.found(), payload.newlyFound()));
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> ChronicleButton.addTo(screen, Screens.getButtons(screen)::add));
    }
}
