package com.garnorio.graveyard;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** A test class that runs against the mod started once in a fresh game folder, as the host starts it. */
public abstract class StartedGame {
    protected static MinecraftServer server;
    protected static class_3222 player;
    protected static class_310 client;

    @BeforeAll
    static void startGame(@TempDir Path game) throws IOException {
        server = Launcher.start(game);
        player = server.getPlayers().get(0);
        client = class_310.method_1551();
    }

    /** Runs a line typed at the console as the joined player; its feedback, one line each. */
    protected static String command(String line) {
        StringJoiner output = new StringJoiner("\n");
        Launcher.runCommand(server, player, line, text -> output.add(text.getString()));
        return output.toString();
    }

    /** The names of the advancements the player has done. */
    protected static Set<String> done() {
        return server.method_3851().method_12893().stream().filter(advancement -> player.method_14236().method_12882(advancement).method_740())
                .map(advancement -> advancement.comp_1919().method_12832()).collect(Collectors.toSet());
    }
}
