// Stand-in for Minecraft 1.21.1's ServerWorldAccess (intermediary class_5425): a world access of the server.
package net.minecraft;

public interface class_5425 extends class_1936 {
    /** toServerWorld */
    class_3218 method_8410();
}
