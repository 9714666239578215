/*
 * Extends the bone display with a four-value variant. The variant is picked from a hash of the
 * block position on placement. It advances by one on each empty-handed main-hand use, and only the
 * server changes it.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_9062;

/** A bone display with four variants; using it with an empty main hand cycles to the next one. */
public class VariantBoneDisplayBlock extends BoneDisplayBlock {
    public static final class_2758 VARIANT = class_2758.method_11867("variant", 0, 3);

    public VariantBoneDisplayBlock() {
        method_9590(method_9564().method_11657(VARIANT, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(VARIANT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = super.method_9605(context);
        class_2338 pos = context.method_8037();
        // floorMod keeps the variant in 0..3 even for a negative hash: a hash of -5 gives 3, where
        // % would give -1. The same position always yields the same variant.
        int variant = Math.floorMod(class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10260()), 4);
        // A null from the parent placement means placement was refused, and it is passed on
        // unchanged.
        return state == null ? null : state.method_11657(VARIANT, variant);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                class_1657 player, class_1268 hand, class_3965 hit) {
        // An item in hand, use with the off hand, or a failed method_7294 check leaves the block
        // unchanged.
        if (hand != class_1268.field_5808 || !stack.method_7960() || !player.method_7294()) {
            return class_9062.field_47731;
        }
        if (!level.field_9236) {
            // Wraps after 3, so variant 3 becomes 0. Flag 3 updates neighbors and sends the change
            // to clients.
            int next = (state.method_11654(VARIANT) + 1) % 4;
            level.method_8652(pos, state.method_11657(VARIANT, next), 3);
        }
        return class_9062.method_55644(level.field_9236);
    }
}
