// Stand-in for Minecraft 1.21.1's RecipeSerializer (intermediary class_1865): reads a kind of recipe from data.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends class_1860<?>> {
    /** SHAPELESS */
    class_1865<class_1867> field_9031 = method_17724("crafting_shapeless", new class_1867.class_1868());

    /** register */
    static <S extends class_1865<T>, T extends class_1860<?>> S method_17724(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60656(id), serializer);
    }

    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec: recipes sent to clients (only the serializers that override it). */
    default class_9139<class_9129, T> method_56104() {
        throw new UnsupportedOperationException("Recipe syncing is not modelled for " + this);
    }
}
