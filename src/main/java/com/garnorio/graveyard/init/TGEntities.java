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

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1548;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class TGEntities {
	public static final Supplier<class_1299<SkeletonCreeper>> SKELETON_CREEPER = RegistryHelper.registerEntity("skeleton_creeper",
			() -> class_1299.class_1300.<SkeletonCreeper>method_5903(SkeletonCreeper::new, class_1311.field_6302).method_17687(0.6F, 1.7F).method_5905("skeleton_creeper"));
	public static final Supplier<class_1299<LichEntity>> LICH = RegistryHelper.registerEntity("lich",
			() -> class_1299.class_1300.<LichEntity>method_5903(LichEntity::new, class_1311.field_6302).method_17687(0.9F, 2.9F).method_5905("lich"));

	public static final Supplier<class_1299<CorruptedVindicator>> CORRUPTED_VINDICATOR = RegistryHelper.registerEntity("corrupted_vindicator",
			() -> class_1299.class_1300.<CorruptedVindicator>method_5903(CorruptedVindicator::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("corrupted_vindicator"));
	public static final Supplier<class_1299<CorruptedEvoker>> CORRUPTED_EVOKER = RegistryHelper.registerEntity("corrupted_evoker",
			() -> class_1299.class_1300.<CorruptedEvoker>method_5903(CorruptedEvoker::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("corrupted_evoker"));
	public static final Supplier<class_1299<AcolyteEntity>> ACOLYTE = RegistryHelper.registerEntity("acolyte",
			() -> class_1299.class_1300.<AcolyteEntity>method_5903(AcolyteEntity::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("acolyte"));
	public static final Supplier<class_1299<CorvidEntity>> RAVEN = RegistryHelper.registerEntity("raven",
			() -> class_1299.class_1300.<CorvidEntity>method_5903(CorvidEntity::new, class_1311.field_6294).method_17687(0.5F, 0.6F).method_5905("raven"));
	public static final Supplier<class_1299<CrowEntity>> CROW = RegistryHelper.registerEntity("crow",
			() -> class_1299.class_1300.<CrowEntity>method_5903(CrowEntity::new, class_1311.field_6294).method_17687(0.5F, 0.6F).method_5905("crow"));
	public static final Supplier<class_1299<MagpieEntity>> MAGPIE = RegistryHelper.registerEntity("magpie",
			() -> class_1299.class_1300.<MagpieEntity>method_5903(MagpieEntity::new, class_1311.field_6294).method_17687(0.5F, 0.6F).method_5905("magpie"));
	public static final Supplier<class_1299<TormentedVillagerEntity>> TORMENTED_VILLAGER = RegistryHelper.registerEntity("tormented_villager",
			() -> class_1299.class_1300.<TormentedVillagerEntity>method_5903(TormentedVillagerEntity::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("tormented_villager"));
	public static final Supplier<class_1299<GhoulingEntity>> GHOULING = RegistryHelper.registerEntity("ghouling",
			() -> class_1299.class_1300.<GhoulingEntity>method_5903(GhoulingEntity::new, class_1311.field_17715).method_17687(0.9F, 1.3F).method_5905("ghouling"));

	private TGEntities() {

	}

	/** Registers the content (by loading this class). */
	public static void init() {
		RegistryHelper.registerAttributes(GHOULING.get(), GhoulingEntity.createGhoulingAttributes());
		RegistryHelper.registerAttributes(CORRUPTED_VINDICATOR.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(CORRUPTED_EVOKER.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(ACOLYTE.get(), CorruptedIllager.createCorruptedIllagerAttributes());
		RegistryHelper.registerAttributes(SKELETON_CREEPER.get(), class_1548.method_26908());
		RegistryHelper.registerAttributes(LICH.get(), class_1308.method_26828());
		RegistryHelper.registerAttributes(TORMENTED_VILLAGER.get(), TormentedVillagerEntity.createTormentedVillagerAttributes());
		RegistryHelper.registerSpawnRestriction(TORMENTED_VILLAGER.get(), TormentedVillagerEntity::canSpawn);
		for (Supplier<? extends class_1299<? extends CorvidEntity>> corvid : List.of(RAVEN, CROW, MAGPIE)) {
			RegistryHelper.registerAttributes(corvid.get(), CorvidEntity.createCorvidAttributes());
			RegistryHelper.registerSpawnRestriction(corvid.get(), CorvidEntity::canSpawn);
		}
		// Each mod mob with a spawn weight in the config spawns naturally in the biomes of its tag graveyard:spawns/<name>.
		for (class_1299<?> type : class_7923.field_41177) {
			class_2960 id = class_7923.field_41177.method_10221(type);
			if (!id.method_12836().equals(Graveyard.MOD_ID)) continue;
			MobConfigEntry spawn = Graveyard.getConfig().mobEntry(id.method_12832());
			if (spawn.weight > 0) {
				BiomeModifications.addMobSpawn(class_6862.method_40092(class_7924.field_41236, Graveyard.id("spawns/" + id.method_12832())),
						type.method_5891(), type, spawn.weight, spawn.minGroup, spawn.maxGroup);
			}
		}
	}
}
