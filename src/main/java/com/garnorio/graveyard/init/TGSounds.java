package com.garnorio.graveyard.init;

public final class TGSounds {
	private TGSounds() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
