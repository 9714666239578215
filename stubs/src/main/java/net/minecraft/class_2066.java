// Stand-in for Minecraft 1.21.1's InventoryChangedCriterion (intermediary class_2066): triggered with the new
// stack each time a slot of a server player's inventory changes.
package net.minecraft;

public class class_2066 extends class_4558<class_4558.class_8788> {
    /** trigger: hands the criterion to the player's advancements. */
    public void method_8950(class_3222 player, class_1661 inventory, class_1799 stack) {
        method_22510(player, conditions -> true);
    }
}
