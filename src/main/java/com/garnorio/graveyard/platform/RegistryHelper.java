/*
 * Wraps registration into the game's registries, with each id built by Graveyard.id. Most methods
 * call their supplier once, register the result and return a supplier that hands back that same
 * object, so registration happens when the method is called, not when the supplier is read. The
 * screen handler, loot condition, structure processor and particle methods take the object itself
 * and return the registered value. Attributes and creative-tab entries go through Fabric's APIs,
 * and spawn rules go to class_1317.
 */
package com.garnorio.graveyard.platform;

import com.garnorio.graveyard.Graveyard;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_3414;
import net.minecraft.class_3491;
import net.minecraft.class_3828;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_5132;
import net.minecraft.class_5321;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

/** Registers the mod's content into the game's registries under graveyard: ids. */
public final class RegistryHelper {
    private RegistryHelper() {
    }

    /**
     * item.get() runs here exactly once, and the returned supplier closes over the registered
     * instance, so later get calls never build a new item; the other supplier-returning methods
     * below work the same way.
     */
    public static <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> item) {
        T registered = class_2378.method_10230(class_7923.field_41178, Graveyard.id(name), item.get());
        return () -> registered;
    }

    public static Supplier<class_3414> registerSound(String name) {
        // The same id serves as the registry key and as the id given to the event itself, so
        // "entity.crow.alarm" becomes Graveyard.id("entity.crow.alarm") for both.
        class_3414 registered = class_2378.method_10230(class_7923.field_41172, Graveyard.id(name), class_3414.method_47908(Graveyard.id(name)));
        return () -> registered;
    }

    public static <T extends class_1297> Supplier<class_1299<T>> registerEntity(String name, Supplier<class_1299<T>> type) {
        class_1299<T> registered = class_2378.method_10230(class_7923.field_41177, Graveyard.id(name), type.get());
        return () -> registered;
    }

    public static void registerAttributes(class_1299<? extends class_1309> type, class_5132.class_5133 attributes) {
        // The builder goes to Fabric's default attribute registry as given, with no build step
        // here.
        FabricDefaultAttributeRegistry.register(type, attributes);
    }

    /** The type's natural spawns stand on the ground, on the motion-blocking surface, where the rule allows. */
    public static <T extends class_1308> void registerSpawnRestriction(class_1299<T> type, class_1317.class_4306<T> rule) {
        class_1317.method_20637(type, class_9169.field_48745, class_2902.class_2903.field_13197, rule);
    }

    public static <T extends class_1860<?>> Supplier<class_3956<T>> registerRecipeType(String name) {
        // Each call creates a distinct anonymous subclass instance, so two names give two separate
        // recipe types even with the same T.
        class_3956<T> registered = class_2378.method_10230(class_7923.field_41188, Graveyard.id(name), new class_3956<T>() { });
        return () -> registered;
    }

    public static <T extends class_1860<?>> Supplier<class_1865<T>> registerRecipeSerializer(String name, Supplier<class_1865<T>> serializer) {
        class_1865<T> registered = class_2378.method_10230(class_7923.field_41189, Graveyard.id(name), serializer.get());
        return () -> registered;
    }

    public static <T extends class_1703> class_3917<T> registerScreenHandlerType(String name, class_3917<T> type) {
        return class_2378.method_10230(class_7923.field_41187, Graveyard.id(name), type);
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
        return class_2378.method_10230(class_7923.field_41161, Graveyard.id(name), type);
    }

    public static class_2400 registerParticle(String name, class_2400 type) {
        return class_2378.method_10230(class_7923.field_41180, Graveyard.id(name), type);
    }

    /** A creative tab named "itemGroup.graveyard.<name>", by its key. */
    public static class_5321<class_1761> registerItemGroup(String name) {
        // For name "group" the tab's title is the translatable text itemGroup.<MOD_ID>.group. The
        // registered tab object is not kept, and the key below is rebuilt from the same id, so
        // callers reach the tab only through that key.
        class_2378.method_10230(class_7923.field_44687, Graveyard.id(name),
                FabricItemGroup.builder().method_47321(class_2561.method_43471("itemGroup." + Graveyard.MOD_ID + "." + name)).method_47324());
        return class_5321.method_29179(class_7924.field_44688, Graveyard.id(name));
    }

    public static void addToItemGroup(class_5321<class_1761> group, class_1792 item) {
        // Each call registers another Fabric listener that adds the item when the tab's entries
        // are built; nothing is added at call time.
        ItemGroupEvents.modifyEntriesEvent(group).register(entries -> entries.method_45421(item));
    }
}
