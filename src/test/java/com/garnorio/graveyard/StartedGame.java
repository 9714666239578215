package com.garnorio.graveyard;

import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** A test class that runs against the mod started once in a fresh game folder, as the host starts it. */
public abstract class StartedGame {
    protected static MinecraftServer server;
    protected static class_3222 player;

    @BeforeAll
    static void startGame(@TempDir Path game) throws IOException {
        server = Launcher.start(game);
        player = server.getPlayers().get(0);
    }
}
