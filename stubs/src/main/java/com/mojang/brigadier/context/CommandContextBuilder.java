// Stand-in for Brigadier's CommandContextBuilder: what the dispatcher gathers while it walks the
// tree (nodes passed, argument values, the command of the last node).
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, Object> arguments = new LinkedHashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private Command<S> command;

    /** CommandContextBuilder(source) */
    public CommandContextBuilder(S source) {
        this.source = source;
    }

    /** getSource */
    public S getSource() {
        return source;
    }

    /** withArgument */
    public CommandContextBuilder<S> withArgument(String name, Object value) {
        arguments.put(name, value);
        return this;
    }

    /** withNode */
    public CommandContextBuilder<S> withNode(CommandNode<S> node) {
        // Records no string range, unlike Brigadier's withNode(node, range), so contexts here
        // cannot report where each node was typed.
        nodes.add(node);
        return this;
    }

    /** getNodes */
    public List<CommandNode<S>> getNodes() {
        return nodes;
    }

    /** withCommand */
    public CommandContextBuilder<S> withCommand(Command<S> command) {
        this.command = command;
        return this;
    }

    /** getCommand */
    public Command<S> getCommand() {
        return command;
    }

    /** copy */
    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        copy.command = command;
        return copy;
    }

    /** build */
    public CommandContext<S> build() {
        return new CommandContext<>(source, new LinkedHashMap<>(arguments));
    }
}
