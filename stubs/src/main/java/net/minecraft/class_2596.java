// Stand-in for Minecraft 1.21.1's Packet (intermediary class_2596): a message that its receiving listener handles.
package net.minecraft;

public interface class_2596<T extends class_2547> {
    /** apply */
    void method_11054(T listener);
}
