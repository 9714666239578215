// Stand-in for Brigadier's StringArgumentType: a single word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Only word() exists here; Brigadier also offers string() and greedyString().
 */
public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    /** word: [0-9A-Za-z_\-.+]* */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    /** getString */
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /** parse */
    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return reader.readUnquotedString();
    }
}
