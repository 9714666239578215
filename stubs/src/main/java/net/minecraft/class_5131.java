// Stand-in for Minecraft 1.21.1's AttributeContainer (intermediary class_5131): an entity's attribute values, each a
// base plus modifiers by id (add_value, then add_multiplied_base, then add_multiplied_total), saved as the game saves them.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one base value per attribute the entity type declares and a map of modifiers by id,
 * computes values from them and saves them as an NBT list. It holds plain numbers only, with none
 * of the game's attribute instances and no record of changed attributes to send to clients.
 */
public class class_5131 {
    private static final List<String> OPERATIONS = List.of("add_value", "add_multiplied_base", "add_multiplied_total");
    private final Map<class_1320, Double> bases = new LinkedHashMap<>();
    private final Map<class_1320, Map<String, double[]>> modifiers = new LinkedHashMap<>();

    public class_5131(class_5132 defaults) {
        bases.putAll(defaults.bases);
    }

    /** getValue: throws when the entity has no such attribute. */
    public double method_26852(class_6880<class_1320> entry) {
        class_1320 attribute = entry.comp_349();
        Double base = bases.get(attribute);
        if (base == null) throw new IllegalArgumentException("Can't find attribute " + class_7923.field_41190.method_10221(attribute));
        double[] sums = {base, 0, 1};
        for (double[] modifier : modifiers.getOrDefault(attribute, Map.of()).values()) {
            if (modifier[1] == 0) sums[0] += modifier[0];
            else if (modifier[1] == 1) sums[1] += modifier[0];
            else sums[2] *= 1 + modifier[0];
        }
        return class_3532.method_15350((sums[0] + sums[0] * sums[1]) * sums[2], attribute.min, attribute.max);
    }

    /** toNbt */
    public class_2499 method_26854() {
        class_2499 list = new class_2499();
        bases.forEach((attribute, base) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("id", class_7923.field_41190.method_10221(attribute).toString());
            entry.method_10549("base", base);
            class_2499 saved = new class_2499();
            modifiers.getOrDefault(attribute, Map.of()).forEach((id, modifier) -> {
                class_2487 nbt = new class_2487();
                nbt.method_10582("id", id);
                nbt.method_10549("amount", modifier[0]);
                nbt.method_10582("operation", OPERATIONS.get((int) modifier[1]));
                saved.add(nbt);
            });
            if (!saved.isEmpty()) entry.method_10566("modifiers", saved);
            list.add(entry);
        });
        return list;
    }

    /** readNbt: sets the base and modifiers of the listed attributes the entity has; unknown ids and operations are skipped. */
    public void method_26850(class_2499 list) {
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2960 id = class_2960.method_12829(entry.method_10558("id"));
            class_1320 attribute = id == null ? null : class_7923.field_41190.method_10223(id);
            if (attribute == null || !bases.containsKey(attribute)) continue;
            if (entry.method_10545("base")) bases.put(attribute, entry.method_10574("base"));
            Map<String, double[]> loaded = new LinkedHashMap<>();
            class_2499 saved = entry.method_10554("modifiers", 10);
            for (int j = 0; j < saved.size(); j++) {
                class_2487 nbt = saved.method_10602(j);
                int operation = OPERATIONS.indexOf(nbt.method_10558("operation"));
                if (operation >= 0 && class_2960.method_12829(nbt.method_10558("id")) != null) {
                    loaded.put(nbt.method_10558("id"), new double[] {nbt.method_10574("amount"), operation});
                }
            }
            modifiers.put(attribute, loaded);
        }
    }
}
