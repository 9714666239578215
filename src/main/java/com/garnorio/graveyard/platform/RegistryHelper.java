package com.garnorio.graveyard.platform;

import com.garnorio.graveyard.Graveyard;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3491;
import net.minecraft.class_3828;
import net.minecraft.class_5321;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registers the mod's content into the game's registries under graveyard: ids. */
public final class RegistryHelper {
    private RegistryHelper() {
    }

    public static <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> item) {
        T registered = class_2378.method_10230(class_7923.field_41178, Graveyard.id(name), item.get());
        return () -> registered;
    }

    public static <T extends class_2248> Supplier<T> registerBlock(String name, Supplier<T> block) {
        T registered = class_2378.method_10230(class_7923.field_41175, Graveyard.id(name), block.get());
        return () -> registered;
    }

    public static <T extends class_5341> class_5342<T> registerLootCondition(String name, class_5342<T> type) {
        return class_2378.method_10230(class_7923.field_41135, Graveyard.id(name), type);
    }

    public static <T extends class_2586> Supplier<class_2591<T>> registerBlockEntity(String name, Supplier<class_2591<T>> type) {
        class_2591<T> registered = class_2378.method_10230(class_7923.field_41181, Graveyard.id(name), type.get());
        return () -> registered;
    }

    public static <P extends class_3491> class_3828<P> registerStructureProcessor(String name, class_3828<P> type) {
        return class_2378.method_10230(class_7923.field_41231, Graveyard.id(name), type);
    }

    /** A creative tab named "itemGroup.graveyard.<name>", by its key. */
    public static class_5321<class_1761> registerItemGroup(String name) {
        class_2378.method_10230(class_7923.field_44687, Graveyard.id(name),
                FabricItemGroup.builder().method_47321(class_2561.method_43471("itemGroup." + Graveyard.MOD_ID + "." + name)).method_47324());
        return class_5321.method_29179(class_7924.field_44688, Graveyard.id(name));
    }

    public static void addToItemGroup(class_5321<class_1761> group, class_1792 item) {
        ItemGroupEvents.modifyEntriesEvent(group).register(entries -> entries.method_45421(item));
    }
}
