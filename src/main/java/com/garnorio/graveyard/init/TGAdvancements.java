package com.garnorio.graveyard.init;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_179;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** The mod's advancement criteria, registered under graveyard: ids. */
public final class TGAdvancements {
	public static final Criterion FIRST_CHRONICLE_PAGE = register("first_chronicle_page");
	public static final Criterion CHRONICLE_ACT_ONE = register("chronicle_act_one");
	public static final Criterion CHRONICLE_ACT_TWO = register("chronicle_act_two");
	public static final Criterion BONE_COLLECTOR = register("bone_collector");
	public static final Criterion IGNITE_SMOLDERING = register("ignite_smoldering");
	public static final Criterion EXTINGUISH_SMOLDERING = register("extinguish_smoldering");

	private TGAdvancements() {

	}

	/** Registers the criteria (by loading this class). */
	public static void init() {
	}

	private static Criterion register(String name) {
		return class_2378.method_10230(class_7923.field_47496, Graveyard.id(name), new Criterion());
	}

	/** A criterion met each time the code triggers it for a player. */
	public static final class Criterion implements class_179 {
		public void trigger(class_3222 player) {
			player.criteria.add(class_7923.field_47496.method_10221(this));
		}
	}
}
