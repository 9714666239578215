package com.garnorio.graveyard.init;

public final class TGBlocks {
	private TGBlocks() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
	}
}
