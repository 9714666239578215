package com.garnorio.graveyard.init;

public final class TGAdvancements {
	private TGAdvancements() {

	}
}
