/*
 * Registers each of the mod's sound events when the class loads, one field per event, through
 * RegistryHelper.registerSound. Each string is used both as the registry id and as the sound
 * event's own id, under the mod's namespace, so each name must match an entry in the game's sound
 * definitions. Names follow entity.<mob>.<event>, apart from one music entry. BossMusicPlayer
 * fetches LICH_BOSS_MUSIC when it starts music for a lich.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.platform.RegistryHelper;

import java.util.function.Supplier;

import net.minecraft.class_3414;

public final class TGSounds {
	/**
	 * These seven events share one corrupted_illager prefix rather than being split per mob,
	 * unlike the acolyte, which has its own three events below.
	 */
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_SPAWN = RegistryHelper.registerSound("entity.corrupted_illager.spawn");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_IDLE = RegistryHelper.registerSound("entity.corrupted_illager.idle");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_WANDER = RegistryHelper.registerSound("entity.corrupted_illager.wander");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_ATTACK_RUN = RegistryHelper.registerSound("entity.corrupted_illager.attack_run");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_STRIKE = RegistryHelper.registerSound("entity.corrupted_illager.strike");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_BITE = RegistryHelper.registerSound("entity.corrupted_illager.bite");
	public static final Supplier<class_3414> CORRUPTED_ILLAGER_DEATH = RegistryHelper.registerSound("entity.corrupted_illager.death");
	public static final Supplier<class_3414> ACOLYTE_AMBIENT = RegistryHelper.registerSound("entity.acolyte.ambient");
	public static final Supplier<class_3414> ACOLYTE_HURT = RegistryHelper.registerSound("entity.acolyte.hurt");
	public static final Supplier<class_3414> ACOLYTE_DEATH = RegistryHelper.registerSound("entity.acolyte.death");
	/**
	 * The tormented villager has the largest set, eight events, covering spawn, idle and several
	 * distinct states named by their suffixes.
	 */
	public static final Supplier<class_3414> TORMENTED_VILLAGER_SPAWN = RegistryHelper.registerSound("entity.tormented_villager.spawn");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_CRYING = RegistryHelper.registerSound("entity.tormented_villager.crying");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_GLITCH = RegistryHelper.registerSound("entity.tormented_villager.glitch");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_RAGE = RegistryHelper.registerSound("entity.tormented_villager.rage");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_BREAKDOWN = RegistryHelper.registerSound("entity.tormented_villager.breakdown");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_REDEMPTION = RegistryHelper.registerSound("entity.tormented_villager.redemption");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_IDLE = RegistryHelper.registerSound("entity.tormented_villager.idle");
	public static final Supplier<class_3414> TORMENTED_VILLAGER_LOST = RegistryHelper.registerSound("entity.tormented_villager.lost");
	/**
	 * The only music entry here; BossMusicPlayer passes it to LichBossMusic together with the lich
	 * that triggered it.
	 */
	public static final Supplier<class_3414> LICH_BOSS_MUSIC = RegistryHelper.registerSound("music.lich_boss");
	public static final Supplier<class_3414> GHOULING_SPAWN = RegistryHelper.registerSound("entity.ghouling.spawn");
	public static final Supplier<class_3414> GHOULING_ATTACK = RegistryHelper.registerSound("entity.ghouling.attack");
	public static final Supplier<class_3414> GHOULING_SOUL_DRAW = RegistryHelper.registerSound("entity.ghouling.soul_draw");
	/**
	 * Landing, flight, takeoff, hurt and death sounds are shared by all corvids under the corvid
	 * prefix. The ambient calls below are registered per species, and only the crow has an alarm.
	 */
	public static final Supplier<class_3414> CORVID_LAND = RegistryHelper.registerSound("entity.corvid.land");
	public static final Supplier<class_3414> CORVID_FLY = RegistryHelper.registerSound("entity.corvid.fly");
	public static final Supplier<class_3414> CORVID_TAKEOFF = RegistryHelper.registerSound("entity.corvid.takeoff");
	public static final Supplier<class_3414> CORVID_HURT = RegistryHelper.registerSound("entity.corvid.hurt");
	public static final Supplier<class_3414> CORVID_DEATH = RegistryHelper.registerSound("entity.corvid.death");
	public static final Supplier<class_3414> RAVEN_AMBIENT = RegistryHelper.registerSound("entity.raven.ambient");
	public static final Supplier<class_3414> MAGPIE_AMBIENT = RegistryHelper.registerSound("entity.magpie.ambient");
	public static final Supplier<class_3414> CROW_AMBIENT = RegistryHelper.registerSound("entity.crow.ambient");
	public static final Supplier<class_3414> CROW_ALARM = RegistryHelper.registerSound("entity.crow.alarm");

	private TGSounds() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
