// Stand-in for Minecraft 1.21.1's ClientWorld (intermediary class_638): the client's copy of a world; the integrated
// server sends it the blocks it changes, and its time of day and dimension are the server world's.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 server;

    public class_638(class_1937 server) {
        super(true);
        this.server = server;
    }

    /** tick: the client's entities move on. */
    public void tick() {
        tickEntities();
    }

    @Override
    public long method_8532() {
        return server.method_8532();
    }

    @Override
    public class_2874 method_8597() {
        return server.method_8597();
    }
}
