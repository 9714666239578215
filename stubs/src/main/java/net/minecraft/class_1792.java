// Stand-in for Minecraft 1.21.1's Item (intermediary class_1792): what a stack is of; using it passes and it adds
// no tooltip lines unless a subclass says otherwise.
package net.minecraft;

import java.util.List;

public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    /** use: what using the item in a hand does. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** getMaxUseTime: 0, not used over time. */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    /** usageTick: each tick of a use over time. */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /** onStoppedUsing */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    /** appendTooltip */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** getTranslationKey: "item.<namespace>.<path>" of its registry id. */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    /** Settings */
    public static class class_1793 {
        private int maxDamage;

        /** maxDamage: the durability of the item. */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }

    /** TooltipContext */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() {
        };
    }
}
