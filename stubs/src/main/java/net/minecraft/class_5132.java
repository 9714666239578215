// Stand-in for Minecraft 1.21.1's DefaultAttributeContainer (intermediary class_5132): the attributes an entity
// type has, with their base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> bases;

    private class_5132(Map<class_1320, Double> bases) {
        this.bases = bases;
    }

    /** Builder */
    public static class class_5133 {
        private final Map<class_1320, Double> bases = new LinkedHashMap<>();

        /** add */
        public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            bases.put(attribute.comp_349(), base);
            return this;
        }

        /** add: with the attribute's default value. */
        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().fallback);
        }

        /** build */
        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(bases));
        }
    }
}
