// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (intermediary class_5455): the registries of a
// running game as a registry lookup; EMPTY holds none.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    /** EMPTY */
    class_6890 field_40585 = new class_6890() {
    };

    /** Immutable: a registry manager that no longer changes. */
    interface class_6890 extends class_5455 {
    }
}
