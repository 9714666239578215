// Stand-in for Minecraft 1.21.1's NbtString (intermediary class_2519): an immutable string tag (type 8),
// compared by value; asString gives the plain value, toString the quoted SNBT.
package net.minecraft;

public final class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = java.util.Objects.requireNonNull(value, "Null string not allowed");
    }

    /** of */
    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    @Override
    public byte method_10711() {
        return 8;
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public String method_10714() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2519 string && string.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
