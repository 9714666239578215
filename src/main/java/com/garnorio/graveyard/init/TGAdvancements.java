package com.garnorio.graveyard.init;

import com.garnorio.graveyard.Graveyard;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.stream.StreamSupport;

import net.minecraft.class_167;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_7923;
import net.minecraft.class_8779;

/** The mod's advancement criteria, registered under graveyard: ids (the advancement files under data/graveyard name them). */
public final class TGAdvancements {
	public static final Criterion FIRST_CHRONICLE_PAGE = register("first_chronicle_page");
	public static final Criterion CHRONICLE_ACT_ONE = register("chronicle_act_one");
	public static final Criterion CHRONICLE_ACT_TWO = register("chronicle_act_two");
	public static final Criterion BONE_COLLECTOR = register("bone_collector");
	public static final Criterion IGNITE_SMOLDERING = register("ignite_smoldering");
	public static final Criterion EXTINGUISH_SMOLDERING = register("extinguish_smoldering");

	public static final Criterion KILLED_BY_BONE_DAGGER = register("killed_by_bone_dagger");
	public static final Criterion RAVEN_ON_GRAVESTONE = register("raven_on_gravestone");
	public static final Criterion SCARECROW = register("scarecrow");
	public static final Criterion SCARE_CROWS = register("scare_crows");
	public static final Criterion MAGPIE_LOOT = register("magpie_loot");
	public static final Criterion REDEEM_TORMENTED_VILLAGER = register("redeem_tormented_villager");
	public static final Criterion TORMENTED_VILLAGER_DAWN = register("tormented_villager_dawn");
	/** The trigger of the ten steps of its advancement, granted one per redeemed villager (grantNextStep). */
	public static final Criterion REDEEM_TEN_ADVANCEMENT = register("redeem_ten_tormented_villagers");

	private TGAdvancements() {

	}

	/** Registers the criteria (by loading this class). */
	public static void init() {
	}

	/** Triggers the criterion for each player within the range of the position. */
	public static void triggerNearby(class_3218 world, class_243 pos, double range, Criterion criterion) {
		world.method_18766(player -> player.method_5649(pos.field_1352, pos.field_1351, pos.field_1350) <= range * range).forEach(criterion::trigger);
	}

	/** Grants the next step of the advancement of the criterion's id, unless the player has all the steps already. */
	public static void grantNextStep(class_3222 player, Criterion criterion, int steps) {
		class_8779 advancement = player.field_13995.method_3851().method_12896(class_7923.field_47496.method_10221(criterion));
		if (advancement == null) {
			return;
		}
		class_2985 tracker = player.method_14236();
		class_167 progress = tracker.method_12882(advancement);
		if (!progress.method_740() && StreamSupport.stream(progress.method_734().spliterator(), false).count() < steps) {
			tracker.method_12878(advancement, progress.method_731().iterator().next());
		}
	}

	private static Criterion register(String name) {
		return class_2378.method_10230(class_7923.field_47496, Graveyard.id(name), new Criterion());
	}

	/** A criterion met each time the code triggers it for a player; its conditions ask for nothing more. */
	public static final class Criterion extends class_4558<class_4558.class_8788> {
		private static final class_4558.class_8788 CONDITIONS = Optional::empty;

		@Override
		public Codec<class_4558.class_8788> method_54937() {
			return Codec.unit(CONDITIONS);
		}

		public void trigger(class_3222 player) {
			this.method_22510(player, conditions -> true);
		}
	}
}
