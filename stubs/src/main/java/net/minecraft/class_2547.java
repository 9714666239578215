// Stand-in for Minecraft 1.21.1's PacketListener (intermediary class_2547): one side of a connection.
package net.minecraft;

public interface class_2547 {
}
