package com.garnorio.graveyard;

import com.garnorio.graveyard.chronicle.Chronicle;
import com.garnorio.graveyard.config.ConfigFiles;
import com.garnorio.graveyard.config.ConfigLog;
import com.garnorio.graveyard.config.GraveyardConfig;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGItems;
import com.garnorio.graveyard.init.TGLootConditions;
import com.garnorio.graveyard.init.TGOverrunVillage;
import com.garnorio.graveyard.init.TGParticles;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.platform.ChronicleSync;
import com.garnorio.graveyard.platform.ConfigDirectory;
import com.garnorio.graveyard.util.ChronicleCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import net.minecraft.class_1271;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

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
        TGSounds.init();
        TGParticles.init();
        TGBlocks.init();
        TGItems.init();
        TGEntities.init();
        TGOverrunVillage.init();
        TGOverrunVillage.addItemsToGroup();
        TGAdvancements.init();
        TGLootConditions.init();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ChronicleCommand.register(dispatcher));
        PayloadTypeRegistry.playS2C().register(ChronicleSync.TYPE, ChronicleSync.STREAM_CODEC);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> Chronicle.syncAll(handler.field_14140));
        UseItemCallback.EVENT.register((player, world, hand) -> {
            String page = Chronicle.pageOf(player.method_5998(hand));
            if (page != null && player instanceof class_3222 serverPlayer) Chronicle.find(serverPlayer, page);
            return class_1271.method_22430(player.method_5998(hand));
        });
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
