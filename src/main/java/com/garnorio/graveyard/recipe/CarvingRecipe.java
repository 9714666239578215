/*
 * Defines a recipe that turns one ingredient into a fixed output stack, and leaves its recipe type
 * and serializer to the subclass constructor. The nested Serializer reads recipes from data with a
 * map codec that splits the output into an item and a count. It sends recipes over the network
 * with a stream codec that carries the whole output stack. Both paths end in the subclass's
 * RecipeFactory, so every subclass must offer a constructor that matches create.
 */
package com.garnorio.graveyard.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_5699;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9696;

/**
 * Single-ingredient carving recipe; the type and serializer are supplied by subclasses.
 */
public abstract class CarvingRecipe implements class_1860<class_9696> {
    /**
     * The single ingredient: method_8117 wraps it in a one-element list, and subclasses test it
     * when matching.
     */
    protected final class_1856 input;
    protected final class_1799 output;
    private final class_3956<?> type;
    private final class_1865<?> serializer;
    protected final String group;

    public CarvingRecipe(class_3956<?> type, class_1865<?> serializer, String group, class_1856 input, class_1799 result) {
        this.type = type;
        this.serializer = serializer;
        this.group = group;
        this.input = input;
        this.output = result;
    }

    @Override
    public class_3956<?> method_17716() {
        return this.type;
    }

    @Override
    public class_1865<?> method_8119() {
        return this.serializer;
    }

    @Override
    public String method_8112() {
        return this.group;
    }

    public class_1799 getOutput() {
        return this.output;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        // A new list is built on every call, so a caller can change it without touching the
        // recipe.
        class_2371<class_1856> list = class_2371.method_10211();
        list.add(this.input);
        return list;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Accepts any grid size, because the recipe never reads the width or height.
        return true;
    }

    @Override
    public class_1799 method_8116(class_9696 inventory, class_7225.class_7874 registries) {
        // Returns the method_7972 result of the stored output. By contrast, method_8110 hands out
        // the stored instance itself, which callers then share with the recipe.
        return this.output.method_7972();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return this.output;
    }

    public static class Serializer<T extends CarvingRecipe> implements class_1865<T> {
        private final MapCodec<T> codec;
        private final class_9139<class_9129, T> streamCodec;

        public Serializer(RecipeFactory<T> recipeFactory) {
            // The group is optional and becomes the empty string when absent. The result and count
            // are read as two fields and joined into one stack, so a result item with a count of 3
            // gives a stack of that item with count 3.
            this.codec = RecordCodecBuilder.mapCodec((instance) -> instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter((carvingRecipe) -> carvingRecipe.group),
                    class_1856.field_46096.fieldOf("ingredient").forGetter((carvingRecipe) -> carvingRecipe.input),
                    class_7923.field_41178.method_39673().validate(CarvingRecipe::notAir).fieldOf("result").forGetter((carvingRecipe) -> carvingRecipe.output.method_7909()),
                    class_5699.field_33442.fieldOf("count").forGetter((carvingRecipe) -> carvingRecipe.output.method_7947()))
                    .apply(instance, (group, input, item, count) -> recipeFactory.create(group, input, new class_1799(item, count))));

            // Writes the group, ingredient and output in that order and reads them back in the
            // same order before calling create, so the three getter and codec pairs must stay
            // aligned.
            this.streamCodec = class_9139.method_56436(class_9135.field_48554,
                    recipe -> recipe.group,
                    class_1856.field_48355,
                    recipe -> recipe.input,
                    class_1799.field_48349,
                    recipe -> recipe.output,
                    recipeFactory::create);
        }

        @Override
        public MapCodec<T> method_53736() {
            return this.codec;
        }

        @Override
        public class_9139<class_9129, T> method_56104() {
            return this.streamCodec;
        }

        public interface RecipeFactory<T extends CarvingRecipe> {
            T create(String group, class_1856 input, class_1799 result);
        }
    }

    /**
     * Fails decoding when the result item is the one the error message names as air; any other
     * item passes through unchanged.
     */
    private static DataResult<class_1792> notAir(class_1792 item) {
        return item == class_1802.field_8162 ? DataResult.error(() -> "Carving result must not be air") : DataResult.success(item);
    }
}
