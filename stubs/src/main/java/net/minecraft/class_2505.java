// Stand-in for Minecraft 1.21.1's NbtSizeTracker (intermediary class_2505): how much NBT a read may take (each tag
// counts 12 bytes, 16 for longs and doubles, plus 2 a character and 4 an int of an array); a read past it fails.
package net.minecraft;

public final class class_2505 {
    private final long maxBytes;
    private long allocatedBytes;

    private class_2505(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** ofUnlimitedBytes */
    public static class_2505 method_53898() {
        return new class_2505(Long.MAX_VALUE);
    }

    /** of */
    public static class_2505 method_53899(long maxBytes) {
        return new class_2505(maxBytes);
    }

    void add(long bytes) {
        allocatedBytes += bytes;
        if (allocatedBytes > maxBytes) {
            throw new IllegalStateException("Tried to read NBT tag that was too big; tried to allocate: " + allocatedBytes + " bytes where max allowed: " + maxBytes);
        }
    }
}
