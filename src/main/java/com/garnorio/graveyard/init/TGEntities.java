/*
 * Registers the mod's entity types as soon as the class loads. When init runs, it attaches default
 * attributes, ground spawn rules and config-driven biome spawns to them. Each static field calls
 * entity, which builds a type and passes it to RegistryHelper.registerEntity. That call registers
 * the type at once and returns a supplier of the fixed result. So init's get calls and its
 * registry scan see the types already registered by static initialisation, which calling this
 * static init method always triggers first.
 */
package com.garnorio.graveyard.init;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.config.entries.MobConfigEntry;
import com.garnorio.graveyard.entities.AcolyteEntity;
import com.garnorio.graveyard.entities.CorruptedEvoker;
import com.garnorio.graveyard.entities.CorruptedIllager;
import com.garnorio.graveyard.entities.CorruptedVindicator;
import com.garnorio.graveyard.entities.GhoulingEntity;
import com.garnorio.graveyard.entities.CorvidEntity;
import com.garnorio.graveyard.entities.CrowEntity;
import com.garnorio.graveyard.entities.LichEntity;
import com.garnorio.graveyard.entities.MagpieEntity;
import com.garnorio.graveyard.entities.SkeletonCreeper;
import com.garnorio.graveyard.entities.TormentedVillagerEntity;
import com.garnorio.graveyard.platform.BiomeModifications;
import com.garnorio.graveyard.platform.RegistryHelper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1548;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class TGEntities {
	public static final Supplier<class_1299<SkeletonCreeper>> SKELETON_CREEPER = entity("skeleton_creeper", SkeletonCreeper::new, class_1311.field_6302, 0.6F, 1.7F);
	public static final Supplier<class_1299<LichEntity>> LICH = entity("lich", LichEntity::new, class_1311.field_6302, 0.9F, 2.9F);

	public static final Supplier<class_1299<CorruptedVindicator>> CORRUPTED_VINDICATOR = entity("corrupted_vindicator", CorruptedVindicator::new, class_1311.field_6302, 0.6F, 1.95F);
	public static final Supplier<class_1299<CorruptedEvoker>> CORRUPTED_EVOKER = entity("corrupted_evoker", CorruptedEvoker::new, class_1311.field_6302, 0.6F, 1.95F);
	public static final Supplier<class_1299<AcolyteEntity>> ACOLYTE = entity("acolyte", AcolyteEntity::new, class_1311.field_6302, 0.6F, 1.95F);
	/**
	 * RAVEN is built from CorvidEntity itself, while CROW and MAGPIE use subclasses of it; the
	 * corvid loop in init needs all three to be bounded by CorvidEntity.
	 */
	public static final Supplier<class_1299<CorvidEntity>> RAVEN = entity("raven", CorvidEntity::new, class_1311.field_6294, 0.5F, 0.6F);
	public static final Supplier<class_1299<CrowEntity>> CROW = entity("crow", CrowEntity::new, class_1311.field_6294, 0.5F, 0.6F);
	public static final Supplier<class_1299<MagpieEntity>> MAGPIE = entity("magpie", MagpieEntity::new, class_1311.field_6294, 0.5F, 0.6F);
	public static final Supplier<class_1299<TormentedVillagerEntity>> TORMENTED_VILLAGER = entity("tormented_villager", TormentedVillagerEntity::new, class_1311.field_6302, 0.6F, 1.95F);
	public static final Supplier<class_1299<GhoulingEntity>> GHOULING = entity("ghouling", GhoulingEntity::new, class_1311.field_17715, 0.9F, 1.3F);

	/**
	 * Builds the type from the factory and spawn group with the given width and height, named by
	 * the bare name without namespace. registerEntity runs the lambda immediately, so the fields
	 * above register in declaration order during class initialisation.
	 */
	private static <T extends class_1297> Supplier<class_1299<T>> entity(String name, class_1299.class_4049<T> factory, class_1311 group,
			float width, float height) {
		return RegistryHelper.registerEntity(name, () -> class_1299.class_1300.method_5903(factory, group).method_17687(width, height).method_5905(name));
	}

	private TGEntities() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
		// The corrupted vindicator, corrupted evoker and acolyte all take CorruptedIllager's
		// attribute builder, while SKELETON_CREEPER and LICH use builders from game classes rather
		// than their own entity classes.
		RegistryHelper.registerAttributes(GHOULING.get(), GhoulingEntity.createGhoulingAttributes());
		RegistryHelper.registerAttributes(CORRUPTED_VINDICATOR.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(CORRUPTED_EVOKER.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(ACOLYTE.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(SKELETON_CREEPER.get(), class_1548.method_26908());
		RegistryHelper.registerAttributes(LICH.get(), class_1308.method_26828());
		RegistryHelper.registerAttributes(TORMENTED_VILLAGER.get(), TormentedVillagerEntity.createTormentedVillagerAttributes());
		// Only the tormented villager and the three corvids get a spawn restriction from this
		// method.
		RegistryHelper.registerSpawnRestriction(TORMENTED_VILLAGER.get(), TormentedVillagerEntity::canSpawn);
		// Each corvid type gets its own createCorvidAttributes call and the shared
		// CorvidEntity::canSpawn rule.
		for (Supplier<? extends class_1299<? extends CorvidEntity>> corvid : List.of(RAVEN, CROW, MAGPIE)) {
			RegistryHelper.registerAttributes(corvid.get(), CorvidEntity.createCorvidAttributes());
			RegistryHelper.registerSpawnRestriction(corvid.get(), CorvidEntity::canSpawn);
		}
		// Each mod mob with a spawn weight in the config spawns naturally in the biomes of its tag graveyard:spawns/<name>.
		for (class_1299<?> type : class_7923.field_41177) {
			class_2960 id = class_7923.field_41177.method_10221(type);
			if (!id.method_12836().equals(Graveyard.MOD_ID)) continue;
			// The config is keyed by the id's path, so graveyard:crow looks up the entry "crow".
			MobConfigEntry spawn = Graveyard.getConfig().mobEntry(id.method_12832());
			// A weight of zero or below leaves the type without natural spawns; otherwise the
			// type's own spawn group is reused and the configured weight and group bounds pass
			// through unchanged.
			if (spawn.weight > 0) {
				BiomeModifications.addMobSpawn(class_6862.method_40092(class_7924.field_41236, Graveyard.id("spawns/" + id.method_12832())),
						type.method_5891(), type, spawn.weight, spawn.minGroup, spawn.maxGroup);
			}
		}
	}
}
