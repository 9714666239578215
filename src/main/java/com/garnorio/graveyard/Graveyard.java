/*
 * Sets up the mod at startup: onInitialize builds the shared config from the config directory,
 * runs each content registry's init in a fixed sequence, then hooks game events to the chronicle,
 * crow and trade code. The static config field is written there and read through getConfig, so it
 * is null for any caller that runs before onInitialize. Trade data is not loaded at startup; a
 * reload listener rebuilds NamelessHangedTrades from JSON files on each resource reload, clearing
 * it first.
 */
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
import com.garnorio.graveyard.init.TGRecipeTypes;
import com.garnorio.graveyard.init.TGScreens;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.platform.ChronicleSync;
import com.garnorio.graveyard.platform.ConfigDirectory;
import com.garnorio.graveyard.trades.NamelessHangedTrades;
import com.garnorio.graveyard.util.ChronicleCommand;
import com.garnorio.graveyard.util.CrowAnchors;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;

import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The main entrypoint: loads the config and registers the mod's content. */
public class Graveyard implements ModInitializer {
    /**
     * Passed with each path to class_2960.method_60655 by id(), and used as the name LOGGER is
     * created under.
     */
    public static final String MOD_ID = "graveyard";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Static and not final: onInitialize sets it, and it stays null until then.
     */
    private static GraveyardConfig config;

    @Override
    public void onInitialize() {
        LOGGER.info("Loading Graveyard");
        // The anonymous ConfigLog forwards the loader's info, warn and error messages to LOGGER at
        // the same level, so config problems show up in the mod's log. The loaded result is
        // wrapped in a new GraveyardConfig.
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
        // The config is built before any registry init runs, so init code that calls getConfig
        // gets it rather than null. Each init runs once here, in this order, and any init that
        // reads content an earlier one registered depends on that order.
        TGSounds.init();
        TGParticles.init();
        TGBlocks.init();
        TGItems.init();
        TGEntities.init();
        TGOverrunVillage.init();
        TGOverrunVillage.addItemsToGroup();
        TGAdvancements.init();
        TGLootConditions.init();
        TGRecipeTypes.init();
        TGScreens.init();
        // The callback ignores registryAccess and environment, so ChronicleCommand.register gets
        // the dispatcher in every environment each time commands are registered.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ChronicleCommand.register(dispatcher));
        // Registers ChronicleSync.TYPE with its codec for server-to-client play packets; the
        // receiver in GraveyardClient listens on the same TYPE.
        PayloadTypeRegistry.playS2C().register(ChronicleSync.TYPE, ChronicleSync.STREAM_CODEC);
        // On each player join, Chronicle.syncAll receives the handler's field_14140.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> Chronicle.syncAll(handler.field_14140));
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> CrowAnchors.recordDeath(entity.method_37908(), entity.method_24515()));
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // pageOf returns null for a stack that names no page; only a non-null page together
            // with a class_3222 player leads to Chronicle.find.
            String page = Chronicle.pageOf(stack);
            if (page != null && player instanceof class_3222 serverPlayer) Chronicle.find(serverPlayer, page);
            // Every use returns the same result built from the stack, whether or not a page was
            // found.
            return class_1271.method_22430(stack);
        });
        // Runs again on every resource reload, so the trade table follows the data files currently
        // loaded.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return id("nameless_hanged_trades");
            }

            @Override
            public void method_14491(class_3300 manager) {
                // Clearing first means each reload starts from what clear leaves, and only the
                // current files are read in on top.
                NamelessHangedTrades.clear();
                // Only files under villager_trades whose path ends in .json are read, and each one
                // is parsed and handed on separately.
                manager.method_14488("villager_trades", file -> file.method_12832().endsWith(".json")).forEach((file, resource) -> {
                    // try-with-resources closes each file's stream, and its bytes are decoded as
                    // UTF-8.
                    try (Reader reader = new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8)) {
                        // getAsJsonObject throws for a root that is not an object, such as a
                        // top-level array, and the catch below handles it.
                        NamelessHangedTrades.deserializeJson(JsonParser.parseReader(reader).getAsJsonObject());
                    } catch (IOException | RuntimeException e) {
                        LOGGER.error("Couldn't read trade file {}: {}", file, e.toString());
                    }
                });
            }
        });
    }

    /**
     * Every mod identifier is made here from MOD_ID and the given path, for example
     * id("nameless_hanged_trades") for the reload listener.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Returns null until onInitialize has run.
     */
    public static GraveyardConfig getConfig() {
        return config;
    }
}
