// Stand-in for Minecraft 1.21.1's ScreenHandlerType (intermediary class_3917): a kind of screen, with the factory
// the client makes its side with (the client's screens are not modelled).
package net.minecraft;

public class class_3917<T extends class_1703> {
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
    }

    /** Factory */
    public interface class_3918<T extends class_1703> {
        /** create */
        T method_17391(int syncId, class_1661 playerInventory);
    }
}
