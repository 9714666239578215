// Stand-in for Minecraft 1.21.1's DefaultAttributeRegistry (intermediary class_5135): the attributes of each living
// entity type (Fabric's attribute registry fills it).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    /** The registered containers by type. */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    private class_5135() {
    }

    /** get: the type's attributes (a living entity's basic ones for a type registered without any). */
    public static class_5132 method_26873(class_1299<?> type) {
        class_5132 container = DEFAULTS.get(type);
        return container != null ? container : class_1309.method_26827().method_26866();
    }
}
