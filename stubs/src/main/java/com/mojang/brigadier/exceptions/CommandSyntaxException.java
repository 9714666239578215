// Stand-in for Brigadier's CommandSyntaxException: a command error with the typed input and the
// cursor where parsing stopped.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private static final int CONTEXT_AMOUNT = 10;

    private final Message message;
    private final String input;
    private final int cursor;

    /** CommandSyntaxException(message, input, cursor); a null input or a negative cursor gives no context */
    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString());
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** getMessage: the message, then " at position N: <context>" when there is an input */
    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message.getString() : message.getString() + " at position " + cursor + ": " + context;
    }

    /** getRawMessage */
    public Message getRawMessage() {
        return message;
    }

    /** getContext: up to ten characters before the cursor ("..." first if more), then "<--[HERE]" */
    public String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int end = Math.min(input.length(), cursor);
        StringBuilder builder = new StringBuilder();
        if (end > CONTEXT_AMOUNT) {
            builder.append("...");
        }
        builder.append(input, Math.max(0, end - CONTEXT_AMOUNT), end);
        builder.append("<--[HERE]");
        return builder.toString();
    }

    /** getInput */
    public String getInput() {
        return input;
    }

    /** getCursor */
    public int getCursor() {
        return cursor;
    }
}
