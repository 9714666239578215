package com.garnorio.graveyard.init;

public final class TGItems {
	private TGItems() {

	}
}
