// Stand-in for Minecraft 1.21.1's World (intermediary class_1937): a map of positions to block states between its
// bottom and top heights (air where nothing is set), the block entities of its blocks, its time and random. Sounds
// and particles are recorded in public lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;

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
        return true;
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
            if (entity.method_31481()) continue;
            entity.field_6014 = entity.method_23317();
            entity.field_5969 = entity.method_23321();
            entity.field_6012++;
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** A sound as it was played. */
    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    /** A particle as it was added. */
    public record Particle(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }
}
