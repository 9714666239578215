// Stand-in for Minecraft 1.21.1's RecipeType (intermediary class_3956): a kind of recipe, known by its id.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    class_3956<class_3955> field_17545 = method_17726("crafting");

    /** register */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
