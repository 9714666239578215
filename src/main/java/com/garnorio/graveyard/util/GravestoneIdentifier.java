/*
 * Holds one constant per gravestone material, each built by passing a path of the form
 * textures/entity/gravestone/<material>.png to Graveyard.id. The class has no methods and chooses
 * nothing itself. All thirty-seven fields are created together when the class is first
 * initialized, so touching any one of them builds every one.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.Graveyard;

import net.minecraft.class_2960;

/**
 * A new material needs two things: a field here and a PNG whose file name matches its path segment
 * exactly. The string is the only link between the two.
 */
public class GravestoneIdentifier {

    /**
     * Field names follow <MATERIAL>_GRAVESTONE_TEXTURE, and paths use the lower-case material with
     * underscores, so polished basalt becomes polished_basalt.png.
     */
    public static final class_2960 POLISHED_BASALT_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/polished_basalt.png");
    public static final class_2960 COBBLESTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/cobblestone.png");
    public static final class_2960 MOSSY_COBBLESTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/mossy_cobblestone.png");
    public static final class_2960 DEEPSLATE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/deepslate.png");
    /**
     * From here to the end the fields run alphabetically by material, while the four above sit
     * outside that order, so a new material fits by name into this run.
     */
    public static final class_2960 ANCHOR_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/anchor.png");
    public static final class_2960 ANDESITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/andesite.png");
    public static final class_2960 BLACKSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/blackstone.png");
    public static final class_2960 BLACKSTONE_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/blackstone_bricks.png");
    public static final class_2960 BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/bricks.png");
    public static final class_2960 CHISELED_BLACKSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/chiseled_blackstone.png");
    public static final class_2960 CHISELED_QUARTZ_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/chiseled_quartz.png");
    public static final class_2960 CHISELED_RED_SANDSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/chiseled_red_sandstone.png");
    public static final class_2960 CHISELED_SANDSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/chiseled_sandstone.png");
    /**
     * Cracked and chiseled variants each point at their own file rather than reusing the base
     * material's path, so each needs its own PNG.
     */
    public static final class_2960 CRACKED_BLACKSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/cracked_blackstone.png");
    public static final class_2960 CRACKED_STONE_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/cracked_stone_bricks.png");
    public static final class_2960 DARK_PRISMARINE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/dark_prismarine.png");
    public static final class_2960 DIORITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/diorite.png");
    public static final class_2960 GILDED_BLACKSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/gilded_blackstone.png");
    public static final class_2960 GRANITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/granite.png");
    public static final class_2960 IRON_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/iron.png");
    public static final class_2960 LODESTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/lodestone.png");
    public static final class_2960 MOSSY_STONE_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/mossy_stone_bricks.png");
    /**
     * Here the name and path drop the underscore, so NETHERBRICKS maps to netherbricks.png rather
     * than nether_bricks.png, unlike stone_bricks or quartz_bricks. Keep that spelling if either
     * side is renamed.
     */
    public static final class_2960 NETHERBRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/netherbricks.png");
    public static final class_2960 NETHERITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/netherite.png");
    public static final class_2960 POLISHED_ANDESITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/polished_andesite.png");
    public static final class_2960 POLISHED_DIORITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/polished_diorite.png");
    public static final class_2960 POLISHED_BLACKSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/polished_blackstone.png");
    public static final class_2960 POLISHED_GRANITE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/polished_granite.png");
    public static final class_2960 PRISMARINE_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/prismarine_bricks.png");
    public static final class_2960 QUARTZ_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/quartz.png");
    public static final class_2960 QUARTZ_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/quartz_bricks.png");
    public static final class_2960 QUARTZ_PILLAR_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/quartz_pillar.png");
    /**
     * Same joined spelling as NETHERBRICKS, so the path is red_netherbricks.png.
     */
    public static final class_2960 RED_NETHERBRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/red_netherbricks.png");
    public static final class_2960 RED_SANDSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/red_sandstone.png");
    public static final class_2960 SANDSTONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/sandstone.png");
    public static final class_2960 STONE_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/stone.png");
    public static final class_2960 STONE_BRICKS_GRAVESTONE_TEXTURE = Graveyard.id("textures/entity/gravestone/stone_bricks.png");
}
