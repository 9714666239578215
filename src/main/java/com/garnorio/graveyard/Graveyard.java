package com.garnorio.graveyard;

import com.garnorio.graveyard.config.ConfigFiles;
import com.garnorio.graveyard.config.ConfigLog;
import com.garnorio.graveyard.config.GraveyardConfig;
import com.garnorio.graveyard.platform.ConfigDirectory;

import net.fabricmc.api.ModInitializer;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The main entrypoint: loads the config and registers the mod's content. */
public class Graveyard implements ModInitializer {
    public static final String MOD_ID = "graveyard";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static GraveyardConfig config;

    @Override
    public void onInitialize() {
        LOGGER.info("Loading Graveyard");
        config = new GraveyardConfig(ConfigFiles.load(ConfigDirectory.getConfigDirectory(), new ConfigLog() {
            @Override
            public void info(String message) {
                LOGGER.info(message);
            }

            @Override
            public void warn(String message) {
                LOGGER.warn(message);
            }

            @Override
            public void error(String message) {
                LOGGER.error(message);
            }
        }));
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static GraveyardConfig getConfig() {
        return config;
    }
}
