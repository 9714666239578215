// Stand-in for Minecraft 1.21.1's MinecraftServer (unobfuscated in intermediary): the integrated server of a
// single-player game, with one overworld saved under a world folder, its players, its command manager and its data packs
// (recipes, advancements).
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1863;
import net.minecraft.class_2170;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld;
    private final List<class_3222> players = new ArrayList<>();
    private final class_2170 commandManager;
    private class_1863 recipeManager;
    private class_2989 advancementLoader;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.overworld = new class_3218(this);
        this.commandManager = new class_2170();
        reloadResources();
    }

    /** reloadResources: the server data listeners read the data packs (world/datapacks/<pack>) again. */
    public void reloadResources() {
        class_3300 manager = new class_3300("data", worldDir.resolve("datapacks"));
        ResourceManagerHelper.get(class_3264.field_14190).listeners.forEach(listener -> listener.method_14491(manager));
        recipeManager = new class_1863(manager);
        advancementLoader = new class_2989(manager);
    }

    /** getAdvancementLoader */
    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** getRecipeManager */
    public class_1863 method_3772() {
        return recipeManager;
    }

    /** The world folder, where the saves go. */
    public Path getWorldDir() {
        return worldDir;
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return overworld;
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    /** getWorld: the world of the dimension, or null. */
    public class_3218 method_3847(net.minecraft.class_5321<net.minecraft.class_1937> key) {
        for (class_3218 world : method_3738()) if (world.method_27983().equals(key)) return world;
        return null;
    }

    /** getSavePath */
    public Path method_27050(net.minecraft.class_5218 path) {
        return worldDir.resolve(path.relativePath).normalize();
    }

    /** getCommandManager */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** The joined players, in joining order. */
    public List<class_3222> getPlayers() {
        return players;
    }

    /** A player joins the overworld: the offline-mode player "Player", whose connection is then ready for play. */
    public class_3222 join() {
        class_3222 player = new class_3222(this, overworld);
        player.method_5826(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
        players.add(player);
        overworld.method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    /** Saves the worlds' saved data into the world folder, as stopping or autosaving does. */
    public void save() {
        overworld.method_17983().method_125();
    }

    /** One server tick: each world ticks (its time, its entities). */
    public void tick() {
        for (class_3218 world : method_3738()) world.tick();
    }
}
