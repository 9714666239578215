// Stand-in for Minecraft 1.21.1's BlockEntityType (intermediary class_2591): a kind of block entity and the blocks
// that have it (the factory serves the game's chunk loading, which is not modelled).
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    /** BELL */
    public static final class_2591<class_3721> field_16413 = class_2378.method_10230(class_7923.field_41181, class_2960.method_60656("bell"),
            class_2592.<class_3721>method_20528(class_3721::new, class_2246.field_16332).method_11034(null));
    private final Set<class_2248> blocks;

    private class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    /** supports */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    /** BlockEntityFactory */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** Builder */
    public static final class class_2592<T extends class_2586> {
        private final Set<class_2248> blocks;

        private class_2592(Set<class_2248> blocks) {
            this.blocks = blocks;
        }

        /** create */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(Set.of(blocks));
        }

        /** build: the data-fixer type is not used. */
        public class_2591<T> method_11034(Type<?> type) {
            return new class_2591<>(blocks);
        }
    }
}
