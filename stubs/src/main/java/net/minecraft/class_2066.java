// Stand-in for Minecraft 1.21.1's InventoryChangedCriterion (intermediary class_2066): triggered with the new
// stack each time a slot of a server player's inventory changes.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_2066 extends class_4558<class_4558.class_8788> {
    /** getConditionsCodec: the stand-in reads no item conditions. */
    @Override
    public Codec<class_4558.class_8788> method_54937() {
        return Codec.unit(Optional::empty);
    }

    /** trigger: hands the criterion to the player's advancements. */
    public void method_8950(class_3222 player, class_1661 inventory, class_1799 stack) {
        method_22510(player, conditions -> true);
    }
}
