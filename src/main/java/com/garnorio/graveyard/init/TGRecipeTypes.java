/*
 * Registers the ossuary carving recipe type and its serializer on class load, both under the id
 * ossuary_carving in their separate registries. The serializer is CarvingRecipe's generic one,
 * given OssuaryRecipe::new to build each recipe it reads.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.platform.RegistryHelper;
import com.garnorio.graveyard.recipe.CarvingRecipe;
import com.garnorio.graveyard.recipe.OssuaryRecipe;

import java.util.function.Supplier;

import net.minecraft.class_1865;
import net.minecraft.class_3956;

public final class TGRecipeTypes {
	public static final Supplier<class_3956<OssuaryRecipe>> OSSUARY_CARVING = RegistryHelper.registerRecipeType("ossuary_carving");
	public static final Supplier<class_1865<OssuaryRecipe>> OSSUARY_CARVING_SERIALIZER = RegistryHelper.registerRecipeSerializer("ossuary_carving",
			() -> new CarvingRecipe.Serializer<>(OssuaryRecipe::new));

	private TGRecipeTypes() {

	}

	/** Registers the recipe types and serializers (by loading this class). */
	public static void init() {
	}
}
