// Stand-in for Minecraft 1.21.1's ServerCommandSource (intermediary class_2168): who runs a command, with
// a permission level; feedback is handed to the output the host gave it.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;
    private final int level;
    private final Consumer<class_2561> output;

    public class_2168(class_3222 player, int level, Consumer<class_2561> output) {
        this.player = player;
        this.level = level;
        this.output = output;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getPlayerOrThrow */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new SimpleCommandExceptionType(class_2561.method_43470("A player is required to run this command here")).create();
        }
        return player;
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }
}
