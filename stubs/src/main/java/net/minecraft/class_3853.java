// Stand-in for Minecraft 1.21.1's TradeOffers (intermediary class_3853): what makes a merchant's offers.
package net.minecraft;

public final class class_3853 {
    private class_3853() {
    }

    /** Factory: makes one offer for the merchant. */
    @FunctionalInterface
    public interface class_1652 {
        /** create */
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }
}
