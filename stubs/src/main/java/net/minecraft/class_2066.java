// Stand-in for Minecraft 1.21.1's InventoryChangedCriterion (intermediary class_2066): triggered with the new
// stack each time a slot of a server player's inventory changes.
package net.minecraft;

public class class_2066 implements class_179 {
    /** trigger: hands the criterion to the player's advancements. */
    public void method_8950(class_3222 player, class_1661 inventory, class_1799 stack) {
        player.criteria.add(class_7923.field_47496.method_10221(this));
    }
}
