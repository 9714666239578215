// Stand-in for Minecraft 1.21.1's NbtList (intermediary class_2499): a list tag (type 9) whose elements
// all have one type (the first element's); adding another type throws as in the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class class_2499 extends class_2483 {
    private final List<class_2520> elements = new ArrayList<>();

    public class_2499() {
    }

    /** The type of the elements, 0 while empty. */
    byte heldType() {
        return elements.isEmpty() ? 0 : elements.get(0).method_10711();
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void method_10531(int index, class_2520 element) {
        if (!elements.isEmpty() && element.method_10711() != heldType()) {
            throw new UnsupportedOperationException(String.format("Trying to add tag of type %d to list of %d",
                    element.method_10711(), heldType()));
        }
        elements.add(index, element);
    }

    @Override
    public class_2520 method_10536(int index) {
        return elements.remove(index);
    }

    /** getCompound: the compound at the index, or a new empty compound when out of range or not a compound. */
    public class_2487 method_10602(int index) {
        if (index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 compound) {
            return compound;
        }
        return new class_2487();
    }

    @Override
    public byte method_10711() {
        return 9;
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 element : elements) {
            copy.elements.add(element.method_10707());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for (class_2520 element : elements) {
            joiner.add(element.toString());
        }
        return joiner.toString();
    }
}
