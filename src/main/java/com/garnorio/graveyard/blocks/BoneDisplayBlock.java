package com.garnorio.graveyard.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** A bone display: a decoration of bones on the floor. */
public class BoneDisplayBlock extends class_2248 {
    public BoneDisplayBlock() {
        super(class_4970.class_2251.method_9637().method_22488());
    }
}
