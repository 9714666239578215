// Stand-in for Brigadier's StringReader: a cursor over the typed command that reads words.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    /** StringReader(string) */
    public StringReader(String string) {
        this.string = string;
    }

    /** StringReader(other): a copy at the same cursor */
    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    /** getString */
    public String getString() {
        return string;
    }

    /** getCursor */
    public int getCursor() {
        return cursor;
    }

    /** setCursor */
    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /** canRead(length) */
    public boolean canRead(int length) {
        return cursor + length <= string.length();
    }

    /** canRead */
    public boolean canRead() {
        return canRead(1);
    }

    /** peek */
    public char peek() {
        return string.charAt(cursor);
    }

    /** skip */
    public void skip() {
        cursor++;
    }

    /** isAllowedInUnquotedString */
    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    /** readUnquotedString: the longest run of [0-9A-Za-z_\-.+], possibly empty */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }
}
