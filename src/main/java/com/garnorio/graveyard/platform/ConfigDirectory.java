/*
 * Returns the directory that holds configuration files, passing the call to the Fabric
 * implementation and returning its Path unchanged.
 */
package com.garnorio.graveyard.platform;

import com.garnorio.graveyard.platform.fabric.ConfigDirectoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.injectables.annotations.ExpectPlatform$Transformed;

import java.nio.file.Path;

public class ConfigDirectory {
    @ExpectPlatform
    @ExpectPlatform$Transformed
    public static Path getConfigDirectory() {
        return ConfigDirectoryImpl.getConfigDirectory();
    }
}
