// Stand-in for Minecraft 1.21.1's ServerPlayerInteractionManager (intermediary class_3225): a player's use of the
// item in a hand, Fabric's use-item callback asked first as Fabric API's hook does, and of an item on a block.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3225 {
    /** interactItem: the stack left by the use goes back into the hand (empty when used up). */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (result.method_5467() == class_1269.field_5811) {
            result = stack.method_7909().method_7836(world, player, hand);
        }
        class_1799 left = result.method_5466();
        if (left != stack || left.method_7960()) {
            player.method_6122(hand, left.method_7960() ? class_1799.field_8037 : left);
        }
        return result.method_5467();
    }

    /** interactBlock: the block is asked first; an item use on the block itself is not modelled. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        return switch (world.method_8320(hit.method_17777()).method_55780(stack, world, player, hand, hit)) {
            case SUCCESS -> class_1269.field_5812;
            case CONSUME -> class_1269.field_21466;
            default -> class_1269.field_5811;
        };
    }
}
