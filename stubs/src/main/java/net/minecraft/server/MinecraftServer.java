// Stand-in for Minecraft 1.21.1's MinecraftServer (unobfuscated in intermediary): the integrated server of a
// single-player game, with one overworld saved under a world folder, its players and its command manager.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld;
    private final List<class_3222> players = new ArrayList<>();
    private final class_2170 commandManager;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.overworld = new class_3218(this);
        this.commandManager = new class_2170();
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

    /** getCommandManager */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** The joined players, in joining order. */
    public List<class_3222> getPlayers() {
        return players;
    }

    /** A player joins the overworld. */
    public class_3222 join() {
        class_3222 player = new class_3222(this, overworld);
        players.add(player);
        return player;
    }

    /** One server tick. */
    public void tick() {
    }
}
