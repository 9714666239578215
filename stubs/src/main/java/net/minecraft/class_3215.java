// Stand-in for Minecraft 1.21.1's ServerChunkManager (intermediary class_3215): which chunks of a server world are
// loaded: those within the view distance (10 chunks) of a player, and those its tickets hold until they expire.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3215 {
    private static final int VIEW_DISTANCE = 10;
    private final class_3218 world;
    private final Map<Long, Long> tickets = new HashMap<>();

    class_3215(class_3218 world) {
        this.world = world;
    }

    /** addTicket: the chunks within the radius of the position stay loaded for the type's expiry ticks. */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        long end = type.expiryTicks > 0 ? world.method_8510() + type.expiryTicks : Long.MAX_VALUE;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) tickets.merge(class_1923.method_8331(pos.x + dx, pos.z + dz), end, Math::max);
        }
    }

    /** Whether the chunk is loaded now. */
    boolean isLoaded(int chunkX, int chunkZ) {
        tickets.values().removeIf(end -> end < world.method_8510());
        if (tickets.containsKey(class_1923.method_8331(chunkX, chunkZ))) return true;
        for (class_3222 player : world.method_18766(player -> true)) {
            class_2338 pos = player.method_24515();
            if (Math.max(Math.abs((pos.method_10263() >> 4) - chunkX), Math.abs((pos.method_10260() >> 4) - chunkZ)) <= VIEW_DISTANCE) return true;
        }
        return false;
    }
}
