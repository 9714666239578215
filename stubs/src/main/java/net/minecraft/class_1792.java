// Stand-in for Minecraft 1.21.1's Item (intermediary class_1792): what a stack is of; using it passes and it adds
// no tooltip lines unless a subclass says otherwise.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item of each block that has one. */
    static final java.util.Map<class_2248, class_1792> BLOCK_ITEMS = new java.util.HashMap<>();
    final int maxDamage;
    final int maxCount;
    final class_9285 attributeModifiers;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.maxCount = settings.maxCount;
        this.attributeModifiers = settings.attributeModifiers;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** useOnBlock: passes unless a subclass says otherwise. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** hasGlint: no enchantments here, so none. */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /** inventoryTick: each tick it spends in an inventory. */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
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

    /** postHit: whether the hit counts as a use of the item; a plain item's does not. */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** getMiningSpeed */
    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0F;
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
        private int maxCount = 64;
        private class_9285 attributeModifiers;

        /** maxCount: how many of it stack. */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** attributeModifiers */
        public class_1793 method_57348(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }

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

        /** getRegistryLookup: none by default. */
        default class_7225.class_7874 method_59527() {
            return null;
        }
    }
}
