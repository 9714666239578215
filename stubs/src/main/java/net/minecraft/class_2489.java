// Stand-in for Minecraft 1.21.1's NbtDouble (intermediary class_2489): a double tag (type 6), printed as SNBT "<value>d".
package net.minecraft;

public final class class_2489 extends class_2514 {
    class_2489(double value) {
        super(value);
    }

    @Override
    public byte method_10711() {
        return 6;
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
