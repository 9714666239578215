package com.garnorio.graveyard.init;

public final class TGEntities {
	private TGEntities() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
