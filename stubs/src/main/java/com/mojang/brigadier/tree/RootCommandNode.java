// Stand-in for Brigadier's RootCommandNode: the nameless top of a command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;

public class RootCommandNode<S> extends CommandNode<S> {
    /** RootCommandNode */
    public RootCommandNode() {
        super(null, source -> true);
    }

    /** getName */
    @Override
    public String getName() {
        return "";
    }

    /** parse: the root reads nothing */
    @Override
    public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) {
    }
}
