// Stand-in for Minecraft 1.21.1's NbtFloat (intermediary class_2494): a float tag (type 5), printed as SNBT "<value>f".
package net.minecraft;

public final class class_2494 extends class_2514 {
    class_2494(float value) {
        super(value);
    }

    @Override
    public byte method_10711() {
        return 5;
    }

    @Override
    public String toString() {
        return value + "f";
    }
}
