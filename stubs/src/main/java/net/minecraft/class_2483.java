// Stand-in for Minecraft 1.21.1's AbstractNbtList (intermediary class_2483): an NBT tag that is a
// java.util.List of tags; add(i, tag) and remove(i) go through method_10531 and method_10536.
package net.minecraft;

import java.util.AbstractList;

public abstract class class_2483 extends AbstractList<class_2520> implements class_2520 {
    /** add(index, element) */
    public abstract void method_10531(int index, class_2520 element);

    /** remove(index): the removed element. */
    public abstract class_2520 method_10536(int index);

    @Override
    public void add(int index, class_2520 element) {
        method_10531(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return method_10536(index);
    }
}
