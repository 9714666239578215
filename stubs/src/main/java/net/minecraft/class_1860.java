// Stand-in for Minecraft 1.21.1's Recipe (intermediary class_1860): matches an input and crafts a result.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft */
    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    /** fits */
    boolean method_8113(int width, int height);

    /** getResult */
    class_1799 method_8110(class_7225.class_7874 registriesLookup);

    /** getIngredients */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** isIgnoredInRecipeBook */
    default boolean method_8118() {
        return false;
    }

    /** getGroup */
    default String method_8112() {
        return "";
    }

    /** createIcon: the crafting table in the game (blocks' items are not modelled here). */
    default class_1799 method_17447() {
        return class_1799.field_8037;
    }

    /** getSerializer */
    class_1865<?> method_8119();

    /** getType */
    class_3956<?> method_17716();
}
