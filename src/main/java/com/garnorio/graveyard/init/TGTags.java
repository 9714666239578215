package com.garnorio.graveyard.init;

public final class TGTags {
	private TGTags() {

	}
}
