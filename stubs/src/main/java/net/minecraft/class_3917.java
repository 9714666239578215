// Stand-in for Minecraft 1.21.1's ScreenHandlerType (intermediary class_3917): a kind of screen, with the factory
// the client makes its side with.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    /** create */
    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.method_17391(syncId, playerInventory);
    }

    /** Factory */
    public interface class_3918<T extends class_1703> {
        /** create */
        T method_17391(int syncId, class_1661 playerInventory);
    }
}
