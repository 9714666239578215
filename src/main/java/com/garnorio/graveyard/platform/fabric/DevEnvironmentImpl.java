/*
 * Reports whether Fabric Loader considers the game a development environment.
 */
package com.garnorio.graveyard.platform.fabric;

import net.fabricmc.loader.api.FabricLoader;

public class DevEnvironmentImpl {
    public static boolean isDevelopment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
