// Stand-in for Brigadier's ArgumentBuilder: collects a node's children, requirement and command
// before build() makes the node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.Collection;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /** then */
    public T then(ArgumentBuilder<S, ?> argument) {
        // Unlike Brigadier, then() checks for no redirect target, since this stub has no redirects
        // or forks.
        arguments.addChild(argument.build());
        return getThis();
    }

    /** executes */
    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /** requires */
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /** getArguments */
    public Collection<CommandNode<S>> getArguments() {
        return arguments.getChildren();
    }

    /** getCommand */
    public Command<S> getCommand() {
        return command;
    }

    /** getRequirement */
    public Predicate<S> getRequirement() {
        return requirement;
    }

    /** build */
    public abstract CommandNode<S> build();
}
