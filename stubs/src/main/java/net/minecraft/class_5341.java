// Stand-in for Minecraft 1.21.1's LootCondition (intermediary class_5341): a test of a loot context, of a
// registered type.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    /** getType */
    class_5342 method_29325();
}
