/*
 * Places a bone decoration with a single horizontal FACING property taken from the placement
 * context. It keeps that property consistent when the state is rotated or mirrored.
 */
package com.garnorio.graveyard.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

/** A bone display: a decoration of bones on the floor, facing the player who placed it. */
public class BoneDisplayBlock extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;

    public BoneDisplayBlock() {
        // Settings come from the default builder with method_22488 applied. Unlike LongDecoBlock
        // or OssuaryBlock, this block takes no settings parameter.
        super(class_4970.class_2251.method_9637().method_22488());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // FACING is method_10153 of the context's direction, and FACING is the only property this
        // block defines.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation maps the stored FACING to its rotated direction. Mirroring below is turned into
        // a rotation through mirror.method_10345 and applied with method_26186.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
