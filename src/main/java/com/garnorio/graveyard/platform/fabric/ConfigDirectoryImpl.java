/*
 * Returns Fabric Loader's configuration directory for the running game instance.
 */
package com.garnorio.graveyard.platform.fabric;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigDirectoryImpl {
    public static Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
