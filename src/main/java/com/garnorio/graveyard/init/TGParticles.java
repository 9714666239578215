/*
 * Registers three particle types when the class loads, each a fresh simple type from Fabric's
 * particle helpers. The fields hold the registered objects themselves rather than suppliers,
 * because registerParticle returns its value directly.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.platform.RegistryHelper;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2400;

public final class TGParticles {
	public static final class_2400 GRAVEYARD_FOG_PARTICLE = RegistryHelper.registerParticle("graveyard_fog_particle", FabricParticleTypes.simple());
	public static final class_2400 GRAVEYARD_HAND_PARTICLE = RegistryHelper.registerParticle("graveyard_hand_particle", FabricParticleTypes.simple());
	public static final class_2400 GRAVEYARD_SOUL_PARTICLE = RegistryHelper.registerParticle("graveyard_soul_particle", FabricParticleTypes.simple());

	private TGParticles() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
