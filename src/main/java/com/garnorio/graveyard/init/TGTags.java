package com.garnorio.graveyard.init;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class TGTags {
	public static final class_6862<class_1792> SKELETON_DECORATION = class_6862.method_40092(class_7924.field_41197, Graveyard.id("skeleton_decoration"));

	private TGTags() {

	}
}
