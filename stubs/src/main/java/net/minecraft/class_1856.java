// Stand-in for Minecraft 1.21.1's Ingredient (intermediary class_1856): the item a recipe slot accepts (one
// {"item": id} entry; item lists and tags are not modelled).
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_1856(class_1792 item) {
    /** DISALLOW_EMPTY_CODEC */
    public static final Codec<class_1856> field_46096 = class_7923.field_41178.method_39673().fieldOf("item").codec().xmap(class_1856::new, class_1856::item);
    /** PACKET_CODEC: the item's id. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437(
            (buf, ingredient) -> class_9135.field_48554.encode(buf, class_7923.field_41178.method_10221(ingredient.item).toString()),
            buf -> new class_1856(class_7923.field_41178.method_10223(class_2960.method_12829(class_9135.field_48554.decode(buf)))));

    /** test: a non-empty stack of the item. */
    public boolean method_8093(class_1799 stack) {
        return !stack.method_7960() && stack.method_31574(item);
    }
}
