package com.garnorio.graveyard;

import net.fabricmc.api.ClientModInitializer;

/** The client entrypoint. */
public class GraveyardClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
