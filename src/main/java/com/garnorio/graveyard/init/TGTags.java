/*
 * Declares tag keys for two item tags and seven block tags in the mod's namespace. A key only
 * names a tag, so nothing is registered here and no init method is needed; the members come from
 * the game's tag data. The block helper builds the block tags, while the item keys are built
 * inline against the item registry key.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class TGTags {
	public static final class_6862<class_1792> SKELETON_DECORATION = class_6862.method_40092(class_7924.field_41197, Graveyard.id("skeleton_decoration"));
	public static final class_6862<class_1792> MAGPIE_TREASURES = class_6862.method_40092(class_7924.field_41197, Graveyard.id("magpie_treasures"));
	public static final class_6862<class_2248> CORVID_PERCHES = block("corvid_perches");
	public static final class_6862<class_2248> CROW_LANDMARKS = block("crow_landmarks");
	public static final class_6862<class_2248> CROW_SETTLE = block("crow_settle");
	public static final class_6862<class_2248> CORVID_BONES = block("corvid_bones");
	public static final class_6862<class_2248> CROW_REPELLENTS = block("crow_repellents");
	public static final class_6862<class_2248> SCARECROW_HEADS = block("scarecrow_heads");
	public static final class_6862<class_2248> SCARECROW_BODIES = block("scarecrow_bodies");

	private TGTags() {

	}

	private static class_6862<class_2248> block(String name) {
		return class_6862.method_40092(class_7924.field_41254, Graveyard.id(name));
	}
}
