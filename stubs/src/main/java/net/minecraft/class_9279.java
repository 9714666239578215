// Stand-in for Minecraft 1.21.1's NbtComponent (intermediary class_9279): custom data, a compound copied in.
package net.minecraft;

public final class class_9279 {
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** of: a copy of the compound. */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    /** getNbt: the held compound itself (not to be changed). */
    public class_2487 method_57463() {
        return nbt;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9279 data && data.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }
}
