// Stand-in for Minecraft 1.21.1's NbtByte (intermediary class_2481): a byte tag (type 1), printed as SNBT "<value>b".
package net.minecraft;

public final class class_2481 extends class_2514 {
    class_2481(byte value) {
        super(value);
    }

    @Override
    public byte method_10711() {
        return 1;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
