// Stand-in for Fabric API's EntityRendererRegistry: each entity type's renderer factory; the client makes the renderer
// on first use and renders each entity of its world with it every frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new HashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /** Whether the type has a renderer (the game fails drawing an entity of a type without one). */
    public static boolean has(class_1299<?> entityType) {
        return FACTORIES.containsKey(entityType);
    }

    /** A frame of the entity: its type's renderer renders it (nothing when the type has none). */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> void render(E entity, float tickDelta) {
        class_5617<E> factory = (class_5617<E>) FACTORIES.get(entity.method_5864());
        if (factory != null) {
            class_897<E> renderer = (class_897<E>) RENDERERS.computeIfAbsent(entity.method_5864(), type -> factory.method_32166(new class_5617.class_5618()));
            renderer.method_3936(entity, entity.method_36454(), tickDelta, new class_4587(), null, 0);
        }
    }
}
