// Stand-in for Minecraft 1.21.1's NbtSizeTracker (intermediary class_2505): how much NBT a read may take.
package net.minecraft;

public final class class_2505 {
    private class_2505() {
    }

    /** ofUnlimitedBytes */
    public static class_2505 method_53898() {
        return new class_2505();
    }
}
