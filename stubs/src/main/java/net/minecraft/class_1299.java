// Stand-in for Minecraft 1.21.1's EntityType (intermediary class_1299): makes entities of a kind (factory, size, spawn
// group); registered in Registries.ENTITY_TYPE, which names it and loads saved entities back.
package net.minecraft;

import java.util.Optional;

public class class_1299<T extends class_1297> {
    /** ITEM */
    public static final class_1299<class_1542> field_6052 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("item"),
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F).method_5905("item"));
    /** EXPERIENCE_ORB */
    public static final class_1299<class_1303> field_6044 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("experience_orb"),
            class_1300.<class_1303>method_5903(class_1303::new, class_1311.field_17715).method_17687(0.5F, 0.5F).method_5905("experience_orb"));
    /** VILLAGER */
    public static final class_1299<class_1646> field_6077 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("villager"),
            class_1300.<class_1646>method_5903(class_1646::new, class_1311.field_17715).method_17687(0.6F, 1.95F).method_5905("villager"));
    /** CREEPER */
    public static final class_1299<class_1548> field_6046 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("creeper"),
            class_1300.<class_1548>method_5903(class_1548::new, class_1311.field_6302).method_17687(0.6F, 1.7F).method_5905("creeper"));
    /** ARMOR_STAND */
    public static final class_1299<class_1531> field_6131 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("armor_stand"),
            class_1300.<class_1531>method_5903(class_1531::new, class_1311.field_17715).method_17687(0.5F, 1.975F).method_5905("armor_stand"));
    private final class_4049<T> factory;
    final class_4048 dimensions;
    private final class_1311 spawnGroup;

    private class_1299(class_4049<T> factory, class_4048 dimensions, class_1311 spawnGroup) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.spawnGroup = spawnGroup;
    }

    /** create: a new entity of this type in the world (not spawned). */
    public T method_5883(class_1937 world) {
        return factory.method_18451(this, world);
    }

    /** spawn: one made at the block's bottom centre, initialized as spawned for the reason (mobs), added to the world; null if it is not. */
    public T spawn(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world);
        entity.method_5725(pos, world.field_9229.method_43057() * 360.0F, 0.0F);
        if (entity instanceof class_1308 mob) mob.method_5943(world, new class_1266(), reason, null);
        return world.method_8649(entity) ? entity : null;
    }

    /** getEntityFromNbt: the entity a saveSelfNbt compound describes, if its type is registered. */
    public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        return class_7923.field_41177.method_17966(class_2960.method_12829(nbt.method_10558("id"))).map(type -> {
            class_1297 entity = type.method_5883(world);
            entity.method_5651(nbt);
            return entity;
        });
    }

    /** getSpawnGroup */
    public class_1311 method_5891() {
        return spawnGroup;
    }

    /** getName: "entity.<namespace>.<path>", translatable. */
    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /** The translation key (getName's), as the game prints a type. */
    @Override
    public String toString() {
        return method_5897().getString();
    }

    /** Builder */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /** create */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        /** dimensions */
        public class_1300<T> method_17687(float width, float height) {
            dimensions = class_4048.method_18385(width, height);
            return this;
        }

        /** build */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, dimensions, spawnGroup);
        }
    }

    /** EntityFactory */
    public interface class_4049<T extends class_1297> {
        /** create */
        T method_18451(class_1299<T> type, class_1937 world);
    }
}
