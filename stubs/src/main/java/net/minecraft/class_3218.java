// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218): the server's world, with its seed; a tick
// moves its time on.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    /** The world seed: the host makes its worlds with seed 0. */
    private final long seed = 0L;
    private class_26 persistentStateManager;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** getSeed */
    public long method_8412() {
        return seed;
    }

    /** getPersistentStateManager: the world's saved data, under <world folder>/data. */
    public class_26 method_17983() {
        if (persistentStateManager == null) persistentStateManager = new class_26(server.getWorldDir().resolve("data"), class_5455.field_40585);
        return persistentStateManager;
    }

    /** One tick of the world. */
    public void tick() {
        time++;
        tickEntities();
    }

    /** getEntity: the entity with the UUID in this world, or null. */
    public class_1297 method_14190(java.util.UUID uuid) {
        for (class_1297 entity : entities()) {
            if (entity.method_5667().equals(uuid) && !entity.method_31481()) return entity;
        }
        return null;
    }

    /** getPlayers: the players in this world that pass the test. */
    public java.util.List<class_3222> method_18766(java.util.function.Predicate<? super class_3222> predicate) {
        java.util.List<class_3222> players = new java.util.ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity instanceof class_3222 player && predicate.test(player)) players.add(player);
        }
        return players;
    }

    /** iterateEntities */
    public Iterable<class_1297> method_27909() {
        return java.util.List.copyOf(entities());
    }
}
