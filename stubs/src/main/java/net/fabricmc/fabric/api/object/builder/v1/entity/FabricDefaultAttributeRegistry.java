// Stand-in for Fabric API's FabricDefaultAttributeRegistry: gives a living entity type its attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {
    }

    /** Registers the type's attributes (the game's attribute registry then gives them to each new entity of it). */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        class_5135.DEFAULTS.put(type, builder.method_26866());
    }
}
