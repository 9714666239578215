// Stand-in for Minecraft 1.21.1's NbtIntArray (intermediary class_2495): an int array tag (type 11),
// compared by contents, printed as SNBT "[I;1,2,3]".
package net.minecraft;

import java.util.Arrays;
import java.util.StringJoiner;

public final class class_2495 implements class_2520 {
    final int[] value;

    public class_2495(int[] value) {
        this.value = value;
    }

    @Override
    public byte method_10711() {
        return 11;
    }

    @Override
    public class_2520 method_10707() {
        return new class_2495(value.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2495 array && Arrays.equals(array.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[I;", "]");
        for (int element : value) {
            joiner.add(Integer.toString(element));
        }
        return joiner.toString();
    }
}
