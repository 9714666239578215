// Stand-in for Minecraft 1.21.1's NbtLong (intermediary class_2503): a long tag (type 4), printed as SNBT "<value>L".
package net.minecraft;

public final class class_2503 extends class_2514 {
    class_2503(long value) {
        super(value);
    }

    @Override
    public byte method_10711() {
        return 4;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
