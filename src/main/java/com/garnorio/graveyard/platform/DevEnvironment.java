/*
 * Reports whether the game is running in a development environment, by asking the Fabric
 * implementation class and returning its answer unchanged.
 */
package com.garnorio.graveyard.platform;

import com.garnorio.graveyard.platform.fabric.DevEnvironmentImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.injectables.annotations.ExpectPlatform$Transformed;

public class DevEnvironment {
    @ExpectPlatform
    @ExpectPlatform$Transformed
    public static boolean isDevelopment() {
        return DevEnvironmentImpl.isDevelopment();
    }
}
