// Stand-in for Minecraft 1.21.1's DefaultedList (intermediary class_2371): a list.
package net.minecraft;

public class class_2371<E> extends java.util.ArrayList<E> {
    /** of */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>();
    }

    /** ofSize: the slots, each holding the default. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        class_2371<E> list = new class_2371<>();
        for (int i = 0; i < size; i++) list.add(defaultValue);
        return list;
    }
}
