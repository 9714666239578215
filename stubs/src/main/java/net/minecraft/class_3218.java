// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218): the server's world, with its seed; a tick
// moves its time on.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    /** The world seed: the host makes its worlds with seed 0; a run may set another. */
    public long seed;
    private class_26 persistentStateManager;
    private final class_3215 chunkManager = new class_3215(this);

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** isChunkLoaded: near a player or held by a ticket. */
    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return chunkManager.isLoaded(chunkX, chunkZ);
    }

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** setTimeOfDay */
    public void method_29959(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** setBlockState: a change for the clients (flag 2) reaches the client's world as the block update packet does. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!super.method_8652(pos, state, flags)) return false;
        class_310 client = class_310.method_1551();
        if ((flags & 2) != 0 && client != null && client.field_1687 != null) client.field_1687.method_8652(pos, state, 19);
        return true;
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
        timeOfDay++;
        tickEntities();
    }

    /** getEntity: the entity with the UUID in this world, or null. */
    public class_1297 method_14190(java.util.UUID uuid) {
        for (class_1297 entity : entities()) {
            if (entity.method_5667().equals(uuid) && !entity.method_31481() && method_22340(entity.method_24515())) return entity;
        }
        return null;
    }

    /** spawnParticles: the count of particles around the point, spread by the deltas, as the clients are told. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        for (int i = 0; i < count; i++) {
            method_8406(particle, x + (field_9229.method_43058() * 2 - 1) * deltaX, y + (field_9229.method_43058() * 2 - 1) * deltaY,
                    z + (field_9229.method_43058() * 2 - 1) * deltaZ, 0, 0, 0);
        }
        return count;
    }

    /** getPlayers: the players in this world that pass the test. */
    public java.util.List<class_3222> method_18766(java.util.function.Predicate<? super class_3222> predicate) {
        java.util.List<class_3222> players = new java.util.ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity instanceof class_3222 player && predicate.test(player)) players.add(player);
        }
        return players;
    }

    /** A natural spawn of the group around the column, as the game's spawner makes one: a weighted pick among the spawns
     *  Fabric's biome modifications gave the biome there, each of the group placed on its type's spawn heightmap where
     *  the spawn restriction and the mob allow it, initialized as NATURAL. What was spawned. */
    public java.util.List<class_1297> spawnNaturally(class_1311 group, int x, int z) {
        class_6880<class_1959> biome = method_23753(new class_2338(x, 0, z));
        java.util.List<net.fabricmc.fabric.api.biome.v1.BiomeModifications.Spawn> spawns = net.fabricmc.fabric.api.biome.v1.BiomeModifications.SPAWNS
                .stream().filter(spawn -> spawn.group() == group && spawn.selector().test(biome::method_40220)).toList();
        java.util.List<class_1297> spawned = new java.util.ArrayList<>();
        int pick = field_9229.method_43048(Math.max(1, spawns.stream().mapToInt(spawn -> spawn.weight()).sum()));
        for (var spawn : spawns) {
            if ((pick -= spawn.weight()) >= 0) continue;
            int count = spawn.minGroupSize() + field_9229.method_43048(spawn.maxGroupSize() - spawn.minGroupSize() + 1);
            for (int i = 0; i < count; i++) {
                int px = x + field_9229.method_43048(5) - 2, pz = z + field_9229.method_43048(5) - 2;
                class_2338 pos = new class_2338(px, method_8624(class_1317.heightmap(spawn.type()), px, pz), pz);
                if (!class_1317.method_20638(spawn.type(), this, class_3730.field_16459, pos, field_9229)) continue;
                class_1297 entity = spawn.type().method_5883(this);
                entity.method_5725(pos, field_9229.method_43057() * 360.0F, 0.0F);
                if (entity instanceof class_1308 mob && !mob.method_5979(this, class_3730.field_16459)) continue;
                if (entity instanceof class_1308 mob) mob.method_5943(this, new class_1266(), class_3730.field_16459, null);
                if (method_8649(entity)) spawned.add(entity);
            }
            break;
        }
        return spawned;
    }
}
