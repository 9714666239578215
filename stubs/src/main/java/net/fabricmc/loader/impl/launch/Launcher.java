// Part of the stand-in host, doing what Fabric Loader and the integrated server do for this mod: reads
// fabric.mod.json, calls the main and then the client entrypoints, starts a server with an overworld in the
// game folder, lets one operator player join, then runs each line of standard input as that player's command
// and prints the feedback, ticking the server and the client between lines, until the input ends.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : ""));
        class_3222 player = server.getPlayers().get(0);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            runCommand(server, player, line, text -> System.out.println(text.getString()));
            server.tick();
            class_310.method_1551().tick();
        }
        System.out.println("Stopping the server");
        server.save();
    }

    /** Starts the mod in a game folder as the loader does, the client, and the server with one joined operator. */
    public static MinecraftServer start(Path gameDir) throws IOException {
        FabricLoader.getInstance().setGameDir(gameDir);
        class_2966.method_12851();
        for (String name : entrypoints("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        class_310 client = new class_310();
        for (String name : entrypoints("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        MinecraftServer server = new MinecraftServer(FabricLoader.getInstance().getGameDir().resolve("world"));
        client.join(server.join());
        return server;
    }

    /** Runs a typed command as the player, an operator, handing each line of feedback to the output. */
    public static void runCommand(MinecraftServer server, class_3222 player, String line, Consumer<class_2561> output) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        class_2168 source = new class_2168(player, 4, output);
        try {
            server.method_3734().method_9235().execute(command, source);
        } catch (CommandSyntaxException exception) {
            output.accept(class_2561.method_43470(gameMessage(exception.getRawMessage().getString())));
            if (exception.getInput() != null && exception.getCursor() >= 0) {
                int cursor = Math.min(exception.getInput().length(), exception.getCursor());
                output.accept(class_2561.method_43470((cursor > 10 ? "..." : "")
                        + exception.getInput().substring(Math.max(0, cursor - 10), cursor)
                        + exception.getInput().substring(cursor) + "<--[HERE]"));
            }
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            output.accept(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }

    /** The game's own wording of Brigadier's built-in errors. */
    private static String gameMessage(String message) {
        return message.equals("Unknown command") ? "Unknown or incomplete command, see below for error" : message;
    }

    private static List<String> entrypoints(String kind) throws IOException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints != null && entrypoints.has(kind)) {
                    for (JsonElement entry : entrypoints.getAsJsonArray(kind)) names.add(entry.getAsString());
                }
            }
        }
        return names;
    }

    private static Object create(String name) {
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot create the entrypoint " + name, exception);
        }
    }
}
