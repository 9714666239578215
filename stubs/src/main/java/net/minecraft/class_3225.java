// Stand-in for Minecraft 1.21.1's ServerPlayerInteractionManager (intermediary class_3225): a player's use of the
// item in a hand, Fabric's use-item callback asked first as Fabric API's hook does, and of an item on a block.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** interactItem (not while the item cools down): the stack left by the use goes back into the hand (empty when used up). */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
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

    /** interactBlock: the block is asked with the item, then (main hand) for its plain use, then the item is used on it. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2680 state = world.method_8320(hit.method_17777());
        class_9062 withItem = state.method_55780(stack, world, player, hand, hit);
        if (withItem != class_9062.field_47731) return withItem == class_9062.SUCCESS ? class_1269.field_5812 : class_1269.field_21466;
        class_1269 use = hand == class_1268.field_5808 ? state.method_26204().method_55766(state, world, hit.method_17777(), player, hit) : class_1269.field_5811;
        if (use != class_1269.field_5811 || stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return use;
        return stack.method_7981(new class_1838(player, hand, hit));
    }

    /** tryBreakBlock: the block's own break, its removal (its fluid stays), and its drops unless in creative. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2680 broken = state.method_26204().method_9576(world, pos, state, player);
        boolean removed = world.method_8652(pos, world.method_8316(pos).method_15759(), 3);
        if (removed && !player.method_7337()) class_2248.method_9497(broken, world, pos);
        return true;
    }
}
