package com.garnorio.graveyard.platform;

/** Registers the mod's content into the game's registries under graveyard: ids. */
public final class RegistryHelper {
    private RegistryHelper() {
    }
}
