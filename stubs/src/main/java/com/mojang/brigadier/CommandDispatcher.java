// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a typed line against
// it for a source and runs the command of the node the line ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final char ARGUMENT_SEPARATOR = ' ';

    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** A parse: the context gathered, the reader where it stopped, and the errors of the nodes tried there. */
    private record Parse<S>(CommandContextBuilder<S> context, StringReader reader, Map<CommandNode<S>, CommandSyntaxException> errors) {}

    /** register */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /** execute(input, source) */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parseNodes(root, new StringReader(input), new CommandContextBuilder<>(source));
        StringReader reader = parse.reader();
        if (reader.canRead()) {
            if (parse.errors().size() == 1) {
                throw parse.errors().values().iterator().next();
            }
            String message = parse.context().getNodes().isEmpty() ? "Unknown command" : "Incorrect argument for command";
            throw new CommandSyntaxException(new LiteralMessage(message), input, reader.getCursor());
        }
        Command<S> command = parse.context().getCommand();
        if (command == null) {
            throw new CommandSyntaxException(new LiteralMessage("Unknown command"), input, reader.getCursor());
        }
        // Runs only the last node's command, once: unlike Brigadier, this stub has no redirects,
        // forks or result consumer, so the command's return value comes straight back.
        return command.run(parse.context().build());
    }

    private Parse<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
        S source = contextSoFar.getSource();
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        Parse<S> best = null;
        int cursor = originalReader.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(source)) {
                continue;
            }
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader);
            // Only CommandSyntaxException is caught here, so a RuntimeException from a node's
            // parse propagates, whereas Brigadier turns it into a syntax error for that node.
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR) {
                    throw new CommandSyntaxException(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"), reader.getString(), reader.getCursor());
                }
            } catch (CommandSyntaxException ex) {
                errors.put(child, ex);
                reader.setCursor(cursor);
                continue;
            }
            context.withCommand(child.getCommand());
            Parse<S> parse;
            if (reader.canRead(2)) {
                reader.skip();
                parse = parseNodes(child, reader, context);
            } else {
                parse = new Parse<>(context, reader, Map.of());
            }
            if (best == null || better(parse, best)) {
                best = parse;
            }
        }
        return best != null ? best : new Parse<>(contextSoFar, originalReader, errors);
    }

    /** A parse that reads the whole input beats one that does not; then one without errors. */
    private static <S> boolean better(Parse<S> a, Parse<S> b) {
        if (a.reader().canRead() != b.reader().canRead()) {
            return !a.reader().canRead();
        }
        return a.errors().isEmpty() && !b.errors().isEmpty();
    }
}
