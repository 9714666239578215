// Stand-in for Minecraft 1.21.1's MutableText (intermediary class_5250): a literal or a translation key with
// arguments, its formatting and its appended siblings. Without language files a translatable text reads as its
// key, followed by its arguments in brackets.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds a literal or a key with arguments, plus formatting and siblings; getString reads the text
 * and its siblings in order and leaves the formatting out.
 */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    /** formatted */
    public class_5250 method_27695(class_124... formattings) {
        this.formatting.addAll(Arrays.asList(formattings));
        return this;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else {
            out.append(key);
            if (args.length > 0) {
                out.append('[');
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) out.append(", ");
                    out.append(args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]));
                }
                out.append(']');
            }
        }
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_5250 text && Objects.equals(literal, text.literal) && Objects.equals(key, text.key)
                && Arrays.equals(args, text.args) && formatting.equals(text.formatting) && siblings.equals(text.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), formatting, siblings);
    }

    /**
     * Returns the plain string, unlike the game's text, whose toString prints a structured debug
     * form of its content, siblings and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
