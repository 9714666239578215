/*
 * Builds one class_3917 from OssuaryScreenHandler::new and class_7701.field_40182 and registers it
 * as ossuary_screen_handler in the static block; the empty init() only triggers class
 * initialization, which runs that registration once.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.gui.OssuaryScreenHandler;
import com.garnorio.graveyard.platform.RegistryHelper;

import net.minecraft.class_3917;
import net.minecraft.class_7701;

public class TGScreens {
	public static void init() {

	}

	public static final class_3917<OssuaryScreenHandler> OSSUARY_SCREEN_HANDLER =
			new class_3917<>(OssuaryScreenHandler::new, class_7701.field_40182);

	static {
		RegistryHelper.registerScreenHandlerType("ossuary_screen_handler", OSSUARY_SCREEN_HANDLER);
	}
}
