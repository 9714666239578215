// Stand-in for Minecraft 1.21.1's StateManager (intermediary class_2689): every state of an owner, one per
// combination of its properties' values; the first is the default until the owner sets another.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states;

    private class_2689(List<S> states) {
        this.states = states;
    }

    /** getDefaultState */
    public S method_11664() {
        return states.get(0);
    }

    /** Builder */
    public static final class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // No duplicate or name check happens here, unlike Minecraft, which rejects a property
            // whose name was already added.
            properties.addAll(List.of(added));
            return this;
        }

        /** Builds every state through the factory. */
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>(List.of(new LinkedHashMap<>()));
            for (class_2769<?> property : properties) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                    for (Comparable<?> value : property.values()) {
                        Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                        extended.put(property, value);
                        next.add(extended);
                    }
                }
                combinations = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> all = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                S state = factory.apply(owner, combination);
                state.all = all;
                all.put(combination, state);
                states.add(state);
            }
            return new class_2689<>(states);
        }
    }
}
