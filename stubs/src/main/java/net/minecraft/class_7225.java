// Stand-in for Minecraft 1.21.1's RegistryWrapper (intermediary class_7225).
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup: the registries handed to NBT reading and writing (nothing here looks into them). */
    interface class_7874 {
    }
}
