// Stand-in for Minecraft 1.21.1's CustomPayload (intermediary class_8710): a mod's packet, known by its id.
package net.minecraft;

public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** Id: the payload's identifier. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
