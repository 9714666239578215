// Stand-in for Brigadier's LiteralMessage: a Message holding a plain string.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    /** LiteralMessage(string) */
    public LiteralMessage(String string) {
        this.string = string;
    }

    /** getString */
    @Override
    public String getString() {
        return string;
    }

    /** toString */
    @Override
    public String toString() {
        return string;
    }
}
