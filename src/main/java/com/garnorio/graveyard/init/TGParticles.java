package com.garnorio.graveyard.init;

public final class TGParticles {
	private TGParticles() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
