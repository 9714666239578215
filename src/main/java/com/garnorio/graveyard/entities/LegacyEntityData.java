/*
 * Translates entity NBT saved in an older layout, either into the current attribute and effect
 * layout or straight onto a live mob. read is the entry point. It converts equipment, leash,
 * attributes and effects in that order, and restores health only after attributes were applied.
 * Each step returns early when the new-style key is already present, so data already in the
 * current layout is left to normal loading. convertAttributes and convertEffect are public for
 * callers that need only the converted compounds: modifiers get their ids from the UUID and name
 * tables, and effects resolve their numeric legacy id by position in EFFECT_IDS. All state is
 * static and immutable.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.util.LegacyItemStacks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

import org.jetbrains.annotations.Nullable;

/**
 * Converts legacy-format entity NBT into the current layout or directly into live entity state.
 */
public final class LegacyEntityData {
	// ---- static mapping tables -------------------------------------------------------------------

	private static final Map<UUID, String> MODIFIER_IDS_BY_UUID = Map.ofEntries(
			modifier("736565d2-e1a7-403d-a3f8-1aeb3e302542", "creative_mode_block_range"),
			modifier("98491ef6-97b1-4584-ae82-71a8cc85cf73", "creative_mode_entity_range"),
			modifier("91AEAA56-376B-4498-935B-2F7F68070635", "effect.speed"),
			modifier("7107DE5E-7CE8-4030-940E-514C1F160890", "effect.slowness"),
			modifier("AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", "effect.haste"),
			modifier("55FCED67-E92A-486E-9800-B47F202C4386", "effect.mining_fatigue"),
			modifier("648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", "effect.strength"),
			modifier("C0105BF3-AEF8-46B0-9EBC-92943757CCBE", "effect.jump_boost"),
			modifier("22653B89-116E-49DC-9B6B-9971489B5BE5", "effect.weakness"),
			modifier("5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", "effect.health_boost"),
			modifier("EAE29CF0-701E-4ED6-883A-96F798F3DAB5", "effect.absorption"),
			modifier("03C3C89D-7037-4B42-869F-B146BCB64D2E", "effect.luck"),
			modifier("CC5AF142-2BD2-4215-B636-2605AED11727", "effect.unluck"),
			modifier("6555be74-63b3-41f1-a245-77833b3c2562", "evil"),
			modifier("1eaf83ff-7207-4596-b37a-d7a07b3ec4ce", "powder_snow"),
			modifier("662A6B8D-DA3E-4C1C-8813-96EA6097278D", "sprinting"),
			modifier("020E0DFB-87AE-4653-9556-831010E291A0", "attacking"),
			modifier("766bfa64-11f3-11ea-8d71-362b9e155667", "baby"),
			modifier("7E0292F2-9434-48D5-A29F-9583AF7DF27F", "covered"),
			modifier("9e362924-01de-4ddd-a2b2-d0f7a405a174", "suffocating"),
			modifier("5CD17E52-A79A-43D3-A529-90FDE04B181E", "drinking"),
			modifier("B9766B59-9566-4402-BC1F-2EE2A276D836", "baby"),
			modifier("49455A49-7EC5-45BA-B886-3B90B23A1718", "attacking"),
			modifier("845DB27C-C624-495F-8C9F-6020A9A58B6B", "armor.boots"),
			modifier("D8499B04-0E66-4726-AB29-64469D734E0D", "armor.leggings"),
			modifier("9F3D476D-C118-4544-8365-64846904B48E", "armor.chestplate"),
			modifier("2AD3F246-FEE1-4E67-B886-69FD380BB150", "armor.helmet"),
			modifier("C1C72771-8B8E-BA4A-ACE0-81A93C8928B2", "armor.body"),
			modifier("b572ecd2-ac0c-4071-abde-9594af072a37", "enchantment.fire_protection"),
			modifier("40a9968f-5c66-4e2f-b7f4-2ec2f4b3e450", "enchantment.blast_protection"),
			modifier("07a65791-f64d-4e79-86c7-f83932f007ec", "enchantment.respiration"),
			modifier("60b1b7db-fffd-4ad0-817c-d6c6a93d8a45", "enchantment.aqua_affinity"),
			modifier("11dc269a-4476-46c0-aff3-9e17d7eb6801", "enchantment.depth_strider"),
			modifier("87f46a96-686f-4796-b035-22e16ee9e038", "enchantment.soul_speed"),
			modifier("b9716dbd-50df-4080-850e-70347d24e687", "enchantment.soul_speed"),
			modifier("92437d00-c3a7-4f2e-8f6c-1f21585d5dd0", "enchantment.swift_sneak"),
			modifier("5d3d087b-debe-4037-b53e-d84f3ff51f17", "enchantment.sweeping_edge"),
			modifier("3ceb37c0-db62-46b5-bd02-785457b01d96", "enchantment.efficiency"),
			modifier("CB3F55D3-645C-4F38-A497-9C13A33DB5CF", "base_attack_damage"),
			modifier("FA233E1C-4180-4865-B01B-BCCE9785ACA3", "base_attack_speed"));
	/**
	 * Second lookup tier in convertModifiers, used only when a modifier's UUID is missing from the
	 * UUID table. Several modifiers that resolve to the same name id are merged by summing their
	 * amounts. Keys must match the legacy Name exactly, case included.
	 */
	private static final Map<String, String> MODIFIER_IDS_BY_NAME = Map.ofEntries(
			Map.entry("Random spawn bonus", "minecraft:random_spawn_bonus"),
			Map.entry("Random zombie-spawn bonus", "minecraft:zombie_random_spawn_bonus"),
			Map.entry("Leader zombie bonus", "minecraft:leader_zombie_bonus"),
			Map.entry("Zombie reinforcement callee charge", "minecraft:reinforcement_callee_charge"),
			Map.entry("Zombie reinforcement caller charge", "minecraft:reinforcement_caller_charge"));
	/**
	 * The index is the legacy numeric Operation, so 0 becomes add_value and 2 becomes
	 * add_multiplied_total; operation() writes invalid for anything outside 0 to 2.
	 */
	private static final List<String> OPERATIONS = List.of("add_value", "add_multiplied_base", "add_multiplied_total");
	// Mob effect ids; list position + 1 is the legacy numeric id.
	private static final List<String> EFFECT_IDS = List.of(
			"speed", "slowness", "haste", "mining_fatigue", "strength", "instant_health", "instant_damage",
			"jump_boost", "nausea", "regeneration", "resistance", "fire_resistance", "water_breathing",
			"invisibility", "blindness", "night_vision", "hunger", "weakness", "poison", "wither", "health_boost",
			"absorption", "saturation", "glowing", "levitation", "luck", "unluck", "slow_falling",
			"conduit_power", "dolphins_grace", "bad_omen", "hero_of_the_village", "darkness");
	/**
	 * Legacy effect keys that convertEffect copies under their new names. A key absent from the
	 * legacy compound is simply not written. Id and HiddenEffect are handled separately, and every
	 * other legacy key is dropped.
	 */
	private static final Map<String, String> EFFECT_RENAMES = Map.of(
			"Amplifier", "amplifier",
			"Duration", "duration",
			"Ambient", "ambient",
			"ShowParticles", "show_particles",
			"ShowIcon", "show_icon");

	private LegacyEntityData() {
	}

	/**
	 * Applies whichever legacy keys {@code nbt} still carries onto the entity itself.
	 */
	public static void read(class_1308 mob, class_2487 nbt) {
		// Equipment and leash go first and report nothing back; only the attribute step returns a
		// result, because the health restore below depends on it.
		readEquipment(mob, nbt, "HandItems", HAND_SLOTS);
		readEquipment(mob, nbt, "ArmorItems", ARMOR_SLOTS);
		readLeash(mob, nbt);
		boolean attributesRead = readAttributes(mob, nbt);
		readEffects(mob, nbt);
		// Health is restored only once the converted attributes are in place.
		if (attributesRead && nbt.method_10573("Health", 99)) {
			mob.method_6033(nbt.method_10583("Health"));
		}
	}

	/**
	 * This field is declared after read but is still ready when read runs, because static fields
	 * are initialised when the class loads. Legacy list entry i goes to the slot at position i.
	 */
	private static final List<class_1304> HAND_SLOTS = List.of(class_1304.field_6173, class_1304.field_6171);
	private static final List<class_1304> ARMOR_SLOTS = List.of(
			class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169);

	/**
	 * Stops at the shorter of the item list and the slot list, so five legacy armor entries fill
	 * only the four armor slots.
	 */
	private static void readEquipment(class_1308 mob, class_2487 nbt, String key, List<class_1304> slots) {
		class_2499 items = nbt.method_10554(key, 10);
		for (int i = 0; i < items.size() && i < slots.size(); i++) {
			class_2487 item = items.method_10602(i);

			// An entry counts as legacy only if it has the capitalised Count and lacks the
			// lowercase count. Empty placeholder compounds are skipped, and so are entries already
			// in the current layout.
			if (!item.method_10545("Count") || item.method_10545("count")) {
				continue;
			}

			class_1799 stack = LegacyItemStacks.parse(mob.method_56673(), item);
			// An empty parse result is not equipped, so whatever the slot already holds stays in
			// place.
			if (!stack.method_7960()) {
				mob.method_5673(slots.get(i), stack);
			}
		}
	}

	private static void readLeash(class_1308 mob, class_2487 nbt) {
		// Returns early when the mob already has leash data, when the new lowercase key exists, or
		// when the legacy Leash compound is absent, so existing leash state is never overwritten.
		if (mob.method_60955() != null || nbt.method_10545("leash") || !nbt.method_10573("Leash", 10)) {
			return;
		}

		class_2487 leash = nbt.method_10562("Leash");
		class_2487 leashNbt = new class_2487();

		// When the compound carries a UUID, it is copied whole under the new key so the UUID
		// travels with it.
		if (leash.method_25928("UUID")) {
			leashNbt.method_10566("leash", leash.method_10553());
		} else if (leash.method_10545("X") && leash.method_10545("Y") && leash.method_10545("Z")) {
			// Block-position form: the three separate coordinates are packed into one int array in
			// X, Y, Z order, e.g. X=10, Y=64, Z=-3 becomes [10, 64, -3].
			int[] blockPos = new int[]{leash.method_10550("X"), leash.method_10550("Y"), leash.method_10550("Z")};
			leashNbt.method_10566("leash", new class_2495(blockPos));
		} else {
			// With neither form present, no leash is attached.
			return;
		}

		// The rebuilt compound is handed to the mob's own leash reader, so the shape built above
		// must be what that reader expects.
		mob.method_60960(mob.method_60967(leashNbt));
	}

	/**
	 * UUID.fromString accepts both upper and lowercase hex, so the mixed casing in the table is
	 * harmless. Each id gets the minecraft namespace, e.g. sprinting becomes minecraft:sprinting.
	 * Two rows with the same UUID would make class initialisation fail, because Map.ofEntries
	 * rejects duplicate keys.
	 */
	private static Map.Entry<UUID, String> modifier(String uuid, String id) {
		return Map.entry(UUID.fromString(uuid), "minecraft:" + id);
	}

	/**
	 * Converts and loads only when the legacy list exists and the new key does not, and never when
	 * mob.method_37908().field_9236 is true. Returning true tells read that health may now be
	 * restored.
	 */
	private static boolean readAttributes(class_1308 mob, class_2487 nbt) {
		if (mob.method_37908().field_9236 || nbt.method_10545("attributes") || !nbt.method_10573("Attributes", 9)) {
			return false;
		}
		mob.method_6127().method_26850(convertAttributes(nbt.method_10554("Attributes", 10)));
		return true;
	}

	/**
	 * Converts a legacy {@code Attributes} list into the current layout, giving each legacy
	 * modifier an {@code id} alongside its operation and amount.
	 */
	public static class_2499 convertAttributes(class_2499 attributes) {
		class_2499 converted = new class_2499();

		for (int i = 0; i < attributes.size(); i++) {
			class_2487 attribute = attributes.method_10602(i);
			class_2487 entry = new class_2487();
			// Every converted entry gets an id. Base is copied only when present, and Modifiers
			// only when it is a list.
			entry.method_10582("id", attributeId(attribute.method_10558("Name")));

			if (attribute.method_10545("Base")) {
				entry.method_10549("base", attribute.method_10574("Base"));
			}

			if (attribute.method_10573("Modifiers", 9)) {
				entry.method_10566("modifiers", convertModifiers(attribute.method_10554("Modifiers", 10)));
			}

			converted.add(entry);
		}

		return converted;
	}

	private static String attributeId(String legacyId) {
		// Only horse jump strength is renamed, matched with or without a namespace, so
		// horse.jump_strength becomes minecraft:generic.jump_strength. Every other id is returned
		// exactly as given, without adding a namespace.
		return "minecraft:horse.jump_strength".equals(ensureNamespaced(legacyId))
				? "minecraft:generic.jump_strength"
				: legacyId;
	}

	private static String ensureNamespaced(String id) {
		// The namespace is added only when the id has no colon, so mod:thing stays mod:thing.
		return id.indexOf(':') < 0 ? "minecraft:" + id : id;
	}

	/**
	 * Resolves each modifier's id in three tiers: the UUID table, then the name table, then an id
	 * built from the UUID itself. Results are keyed by id in insertion order, so the output keeps
	 * first-seen order and holds each id at most once.
	 */
	private static class_2499 convertModifiers(class_2499 modifiers) {
		Map<String, class_2487> converted = new LinkedHashMap<>();

		for (int i = 0; i < modifiers.size(); i++) {
			class_2487 modifier = modifiers.method_10602(i);

			// A UUID tag that is not exactly four ints yields null, which skips the UUID table and
			// falls through to the name lookup.
			UUID uuid = readUuid(modifier.method_10561("UUID"));
			String id = uuid == null ? null : MODIFIER_IDS_BY_UUID.get(uuid);
			String nameId = MODIFIER_IDS_BY_NAME.get(modifier.method_10558("Name"));

			class_2487 convertedModifier = new class_2487();
			// Amount and operation are filled in before the id is known; in the name-merge branch
			// only the amount is used, for the sum.
			convertedModifier.method_10549("amount", modifier.method_10574("Amount"));
			convertedModifier.method_10582("operation", operation(modifier.method_10550("Operation")));

			if (id != null) {
				convertedModifier.method_10582("id", id);
				// A later modifier with the same mapped id replaces the earlier one but keeps its
				// position. For example, the two UUIDs that both map to minecraft:baby collapse
				// into the later entry.
				converted.put(id, convertedModifier);
			} else if (nameId != null) {
				// Modifiers that map to the same id by name add up instead of overwriting.
				class_2487 existing = converted.get(nameId);
				if (existing == null) {
					convertedModifier.method_10582("id", nameId);
					converted.put(nameId, convertedModifier);
				} else {
					// Example: two Random spawn bonus modifiers with amounts 0.1 and 0.05 leave
					// one minecraft:random_spawn_bonus entry with amount 0.15, and the second
					// modifier's operation is discarded.
					existing.method_10549("amount", existing.method_10574("amount") + convertedModifier.method_10574("amount"));
				}
			} else {
				// An unmapped modifier keeps its UUID text in lowercase as its id. Every modifier
				// without a readable UUID shares minecraft:unknown, so only the last of those
				// survives.
				String fallback = "minecraft:" + (uuid == null ? "unknown" : uuid.toString().toLowerCase(Locale.ROOT));
				convertedModifier.method_10582("id", fallback);
				converted.put(fallback, convertedModifier);
			}
		}

		class_2499 result = new class_2499();
		result.addAll(converted.values());
		return result;
	}

	private static String operation(int operation) {
		// Negative values and values of 3 or more become the string invalid.
		return operation >= 0 && operation < OPERATIONS.size() ? OPERATIONS.get(operation) : "invalid";
	}

	/**
	 * Rebuilds a UUID from four ints, most significant first. Masking the second and fourth ints
	 * stops their sign bit from spreading into the high half: for [0, -1, 0, 0] the high long is
	 * 0x00000000FFFFFFFF, while without the mask it would be -1.
	 */
	@Nullable
	private static UUID readUuid(int[] uuid) {
		if (uuid.length != 4) {
			return null;
		}
		long mostSignificantBits = ((long) uuid[0] << 32) | (uuid[1] & 0xffffffffL);
		long leastSignificantBits = ((long) uuid[2] << 32) | (uuid[3] & 0xffffffffL);
		return new UUID(mostSignificantBits, leastSignificantBits);
	}

	/**
	 * Attaches the legacy {@code ActiveEffects} to the live entity as status-effect instances.
	 */
	private static void readEffects(class_1308 mob, class_2487 nbt) {
		// Returns early when the new key exists or when the legacy list is absent.
		if (nbt.method_10545("active_effects") || !nbt.method_10573("ActiveEffects", 9)) {
			return;
		}

		class_2499 effects = nbt.method_10554("ActiveEffects", 10);
		for (int i = 0; i < effects.size(); i++) {
			// An entry with an unknown id converts to null and is skipped; an entry the current
			// parser rejects also yields no effect.
			class_2487 converted = convertEffect(effects.method_10602(i));
			class_1293 effect = converted == null ? null : class_1293.method_5583(converted);

			if (effect != null) {
				// Written straight into the mob's effect map keyed by effect type, so a later
				// legacy entry of the same type replaces an earlier one.
				mob.method_6088().put(effect.method_5579(), effect);
			}
		}
	}

	/**
	 * Converts one legacy active-effect entry to the current layout.
	 * Returns {@code null} when the numeric {@code Id} is missing or unknown.
	 */
	@Nullable
	public static class_2487 convertEffect(class_2487 legacy) {
		if (!legacy.method_10573("Id", 99)) {
			return null;
		}

		// Legacy ids start at 1. Id 1 maps to index 0 (speed) and Id 33 to darkness, while Id 0 or
		// 34 falls outside the list and returns null.
		int effectIndex = legacy.method_10550("Id") - 1;
		if (effectIndex < 0 || effectIndex >= EFFECT_IDS.size()) {
			return null;
		}

		class_2487 effect = new class_2487();
		effect.method_10582("id", "minecraft:" + EFFECT_IDS.get(effectIndex));
		EFFECT_RENAMES.forEach((legacyKey, key) -> {
			class_2520 value = legacy.method_10580(legacyKey);
			if (value != null) {
				effect.method_10566(key, value.method_10707());
			}
		});

		if (legacy.method_10573("HiddenEffect", 10)) {
			// Nested hidden effects are converted recursively to any depth. An unknown nested id
			// drops only that nested part, and the outer effect is still returned.
			class_2487 hidden = convertEffect(legacy.method_10562("HiddenEffect"));
			if (hidden != null) {
				effect.method_10566("hidden_effect", hidden);
			}
		}

		return effect;
	}
}
