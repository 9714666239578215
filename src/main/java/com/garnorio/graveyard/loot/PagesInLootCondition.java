/*
 * Loot condition, a single shared instance, that passes unless the config's booleanEntries maps
 * chroniclePagesInLoot to false. A missing entry counts as true. method_29325 returns whatever
 * TYPE holds, which is null until something assigns it.
 */
package com.garnorio.graveyard.loot;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;

/** Config gate for chronicle pages in loot. */
public class PagesInLootCondition implements class_5341 {
    public static final String CONFIG_KEY = "chroniclePagesInLoot";
    public static final PagesInLootCondition INSTANCE = new PagesInLootCondition();
    
    public static class_5342 TYPE;
    
    private PagesInLootCondition() {}
    
    public class_5342 method_29325() {
        return TYPE;
    }
    
    @Override
    public boolean test(class_47 context) {
        return Graveyard.getConfig().booleanEntries.getOrDefault(CONFIG_KEY, true);
    }
}
