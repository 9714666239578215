// Stand-in for Minecraft 1.21.1's World (intermediary class_1937): a map of positions to block states between its
// bottom and top heights (air where nothing is set), the block entities of its blocks, its time and random. Sounds,
// particles and explosions are recorded in public lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;
    /** OVERWORLD: the stand-in's one world. */
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229 = class_5819.method_43049(System.nanoTime());
    /** Sounds played in the world, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    /** Particles added in the world, in order. */
    public final List<Particle> particles = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected long time;
    /** The biome the whole world lies in. */
    public class_6880<class_1959> biome = class_1959.of(class_2960.method_60656("plains"));

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    /** getBottomY */
    public int method_31607() {
        return BOTTOM_Y;
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    /** getTopY */
    public int method_31600() {
        return TOP_Y;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return field_25179;
    }

    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public class_2802 method_8398() {
        return new class_2802(this);
    }

    /** The states set in the world (air is not kept). */
    java.util.Map<class_2338, class_2680> states() {
        return states;
    }

    /** getLightLevel: sky light is 15 where no opaque block stands above the position, else 0. */
    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        for (int y = pos.method_10264() + 1; y < TOP_Y; y++) {
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26225()) return 0;
        }
        return 15;
    }

    /** getServer: none here; a server world answers its server. */
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** getRecipeManager: the server's (the client's synced copy is not modelled). */
    public class_1863 method_8433() {
        return method_8503().method_3772();
    }

    /** getTime: the ticks the world has run. */
    public long method_8510() {
        return time;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** setBlockState, with the usual flags. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** setBlockState: false outside the heights or when nothing changes; a new block brings its block entity. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (pos.method_10264() < BOTTOM_Y || pos.method_10264() >= TOP_Y || old == state) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & 16) == 0) {
            for (class_2350 side : class_2350.values()) replaceForNeighbor(side.method_10153(), state, pos.method_10093(side), pos, flags & ~33);
        }
        return true;
    }

    /** replaceWithStateForNeighborUpdate: the block beside a change answers it; one that turns to air breaks. */
    private void replaceForNeighbor(class_2350 direction, class_2680 neighborState, class_2338 pos, class_2338 neighborPos, int flags) {
        class_2680 old = method_8320(pos);
        class_2680 updated = old.method_26204().method_9559(old, direction, neighborState, this, pos, neighborPos);
        if (updated == old) return;
        if (!updated.method_26215()) method_8652(pos, updated, flags & ~32);
        else if (!field_9236) method_22352(pos, (flags & 32) == 0);
    }

    /** breakBlock: the block goes (its fluid stays), world event 2001 tells the clients, its drops are spilled. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8444(null, 2001, pos, class_2248.method_9507(state));
        if (drop) class_2248.method_9497(state, this, pos);
        return method_8652(pos, method_8316(pos).method_15759(), 3);
    }

    /** World events sent to the clients (2001: a block broke, with its state's raw id as data), in order. */
    public final List<Event> events = new ArrayList<>();

    /** syncWorldEvent */
    public void method_8444(class_1657 player, int event, class_2338 pos, int data) {
        events.add(new Event(event, pos, data));
    }

    /** A world event as it was sent. */
    public record Event(int event, class_2338 pos, int data) {
    }

    /** isChunkLoaded */
    public boolean method_22340(class_2338 pos) {
        return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** The time of day in ticks (0 sunrise, 6000 noon, 18000 midnight), moving on with each tick. */
    protected long timeOfDay;
    /** The world's dimension type. */
    public class_2874 dimension = class_2874.OVERWORLD;

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    /** getDimension */
    public class_2874 method_8597() {
        return dimension;
    }

    /** isNight: the game's ambient darkness (from the sun's angle, no rain) is 4 or more, in a dimension whose time moves. */
    public boolean method_23886() {
        double d = method_8532() / 24000.0 - 0.25 - Math.floor(method_8532() / 24000.0 - 0.25);
        double skyAngle = (d * 2 + 0.5 - Math.cos(d * Math.PI) / 2) / 3;
        double f = 0.5 + 2 * Math.max(-0.25, Math.min(0.25, Math.cos(skyAngle * 2 * Math.PI)));
        return !method_8597().method_29960() && (int) ((1 - f) * 11) >= 4;
    }

    /** isDay: in a dimension whose time moves, when it is not night. */
    public boolean method_8530() {
        return !method_8597().method_29960() && !method_23886();
    }

    /** canSetBlock: within the heights, in a loaded chunk. */
    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= BOTTOM_Y && pos.method_10264() < TOP_Y && method_22340(pos);
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            if (heightmap.counts.test(method_8320(new class_2338(x, y, z)))) return y + 1;
        }
        return BOTTOM_Y;
    }

    @Override
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch, false);
    }

    /** playSound at a point. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(particle, x, y, z, velocityX, velocityY, velocityZ));
    }

    // --- entities (helper ENTITY) ---
    private final List<class_1297> entities = new ArrayList<>();
    /** Entity statuses sent to the clients ("<entity id>:<status>", e.g. 60 for the death poof), in order. */
    public final List<String> entityStatuses = new ArrayList<>();

    /** spawnEntity: the world now holds and ticks the entity; false when it is removed or already there. */
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** getEntitiesByClass: those of the class whose boxes meet the box and that pass the test. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** getClosestPlayer: the closest non-spectator player within the distance (any distance when negative), or null. */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_1297 other : entities) {
            if (other instanceof class_1657 player && !player.method_7325() && !player.method_31481()
                    && (maxDistance < 0 || player.method_5858(entity) < maxDistance * maxDistance)
                    && (closest == null || player.method_5858(entity) < closest.method_5858(entity))) closest = player;
        }
        return closest;
    }

    /** sendEntityStatus: recorded, as the clients would be told. */
    public void method_8421(class_1297 entity, byte status) {
        entityStatuses.add(entity.method_5628() + ":" + status);
    }

    /** The world's entities, as its tick goes through them. */
    protected List<class_1297> entities() {
        return entities;
    }

    /** Ticks the entities as a world tick does (previous position, age, tick); removed ones leave the world. */
    protected void tickEntities() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_31481() || !method_8393((int) Math.floor(entity.method_23317()) >> 4, (int) Math.floor(entity.method_23321()) >> 4)) continue;
            entity.field_6014 = entity.method_23317();
            entity.field_5969 = entity.method_23321();
            entity.field_6012++;
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** Explosions that went off, in order. */
    public final List<class_1927> explosions = new ArrayList<>();

    /** createExplosion: a mob's breaks blocks (no game rules here), NONE does not. */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        class_1927 explosion = new class_1927(entity, x, y, z, power, sourceType != class_7867.field_40888);
        explosion.explode(this);
        explosions.add(explosion);
        return explosion;
    }

    /** ExplosionSourceType */
    public enum class_7867 {
        /** NONE */
        field_40888,
        /** MOB */
        field_40890
    }

    /** raycast: the first block with a collision shape (a full cube here) the segment enters, else a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.start, to = context.end;
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
        int[] pos = new int[3];
        double[] next = new double[3], step = new double[3];
        for (int a = 0; a < 3; a++) {
            pos[a] = (int) Math.floor(start[a]);
            step[a] = delta[a] == 0 ? Double.MAX_VALUE : Math.abs(1 / delta[a]);
            next[a] = delta[a] == 0 ? Double.MAX_VALUE : (delta[a] > 0 ? pos[a] + 1 - start[a] : start[a] - pos[a]) * step[a];
        }
        class_2350[][] faces = {{class_2350.field_11034, class_2350.field_11039}, {class_2350.field_11036, class_2350.field_11033},
                {class_2350.field_11035, class_2350.field_11043}};
        class_2350 side = class_2350.field_11036;
        while (true) {
            class_2338 block = new class_2338(pos[0], pos[1], pos[2]);
            if (!method_8320(block).method_26220(this, block).method_1110()) {
                return new class_3965(new class_238(block).method_992(from, to).orElse(from), side, block, false);
            }
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[a] > 1) {
                return class_3965.method_17778(to, side, new class_2338((int) Math.floor(to.field_1352), (int) Math.floor(to.field_1351), (int) Math.floor(to.field_1350)));
            }
            pos[a] += delta[a] > 0 ? 1 : -1;
            next[a] += step[a];
            side = faces[a][delta[a] > 0 ? 1 : 0];
        }
    }

    /** isSpaceEmpty: no block with a collision shape meets the box. */
    public boolean method_8587(class_1297 entity, class_238 box) {
        return noBlockIn(box, pos -> !method_8320(pos).method_26220(this, pos).method_1110() && new class_238(pos).method_994(box));
    }

    /** containsFluid */
    public boolean method_22345(class_238 box) {
        return !noBlockIn(box, pos -> method_8316(pos).method_15772() != class_3612.field_15906);
    }

    private boolean noBlockIn(class_238 box, java.util.function.Predicate<class_2338> test) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (test.test(new class_2338(x, y, z))) return false;
                }
            }
        }
        return true;
    }

    /** A sound as it was played. */
    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    /** A particle as it was added. */
    public record Particle(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }
}
