package com.garnorio.graveyard;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the start command in its own JVM, as a player starts the game: the host with the agent, in a game folder. */
public final class GameProcess {
    private GameProcess() {
    }

    /** Starts the game in the folder, types the input and returns everything it printed (log and console). */
    public static String run(Path gameDir, String input) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        for (String argument : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (argument.startsWith("-javaagent:")) command.add(argument);
        }
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("net.fabricmc.loader.impl.launch.Launcher");
        command.add(gameDir.toString());
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new AssertionError("The game failed:\n" + output);
        return output;
    }
}
