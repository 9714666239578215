// Stand-in for Minecraft 1.21.1's ShapelessRecipe (intermediary class_1867): its ingredients anywhere in the grid, each
// taking one stack; it reads "ingredients" (1 to 9) and "result" ({"id"}: a count of 1; group, category and count
// are not modelled).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public record class_1867(class_1799 result, List<class_1856> ingredients) implements class_3955 {
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1799> stacks = input.stacks().stream().filter(stack -> !stack.method_7960()).toList();
        return stacks.size() == ingredients.size() && matches(stacks, 0, 0);
    }

    /** Whether the ingredients from index on each take a stack not yet taken (the bits of used). */
    private boolean matches(List<class_1799> stacks, int index, int used) {
        for (int i = 0; i < stacks.size() && index < ingredients.size(); i++) {
            if ((used & 1 << i) == 0 && ingredients.get(index).method_8093(stacks.get(i)) && matches(stacks, index + 1, used | 1 << i)) return true;
        }
        return index == ingredients.size();
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registriesLookup) {
        return result;
    }

    @Override
    public class_1865<?> method_8119() {
        return class_1865.field_9031;
    }

    /** Serializer */
    public static class class_1868 implements class_1865<class_1867> {
        private static final MapCodec<class_1867> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> ""),
                class_7923.field_41178.method_39673().fieldOf("id").codec().fieldOf("result").forGetter(recipe -> recipe.result.method_7909()),
                class_1856.field_46096.listOf().validate(list -> list.isEmpty() ? DataResult.error(() -> "No ingredients for shapeless recipe")
                        : list.size() > 9 ? DataResult.error(() -> "Too many ingredients for shapeless recipe") : DataResult.success(list))
                        .fieldOf("ingredients").forGetter(class_1867::ingredients))
                .apply(instance, (group, item, ingredients) -> new class_1867(new class_1799(item), ingredients)));

        @Override
        public MapCodec<class_1867> method_53736() {
            return CODEC;
        }
    }
}
