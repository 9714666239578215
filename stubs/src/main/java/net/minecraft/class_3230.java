// Stand-in for Minecraft 1.21.1's ChunkTicketType (intermediary class_3230): a kind of chunk ticket, lasting a
// number of ticks (0: until removed).
package net.minecraft;

import java.util.Comparator;

public class class_3230<T> {
    final int expiryTicks;

    private class_3230(int expiryTicks) {
        this.expiryTicks = expiryTicks;
    }

    /** create */
    public static <T> class_3230<T> method_20628(String name, Comparator<T> argumentComparator, int expiryTicks) {
        return new class_3230<>(expiryTicks);
    }
}
