// Stand-in for Brigadier's SimpleCommandExceptionType: makes CommandSyntaxExceptions with one
// fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class SimpleCommandExceptionType {
    private final Message message;

    /** SimpleCommandExceptionType(message) */
    public SimpleCommandExceptionType(Message message) {
        this.message = message;
    }

    /** create: an exception with no input, so its getMessage is the message alone */
    public CommandSyntaxException create() {
        return new CommandSyntaxException(message, null, -1);
    }
}
