package com.garnorio.graveyard.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** A fragment of the ominous bone staff, placed as a block in the rows around an altar. */
public class OminousBoneStaffFragment extends class_2248 {
    public OminousBoneStaffFragment(class_4970.class_2251 settings) {
        super(settings);
    }
}
