// Stand-in for Minecraft 1.21.1's NbtInt (intermediary class_2497): an int tag (type 3), printed as SNBT "<value>".
package net.minecraft;

public final class class_2497 extends class_2514 {
    class_2497(int value) {
        super(value);
    }

    @Override
    public byte method_10711() {
        return 3;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
