// Stand-in for Brigadier's Message: the text of a command error, read with getString().
package com.mojang.brigadier;

public interface Message {
    /** getString */
    String getString();
}
