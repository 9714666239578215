/*
 * Opens the ossuary menu when the block is used: the player gets a new OssuaryScreenHandler titled
 * with a translatable key.
 */
package com.garnorio.graveyard.blocks;

import com.garnorio.graveyard.gui.OssuaryScreenHandler;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

/** The ossuary: a carving station; using it opens its screen. */
public class OssuaryBlock extends class_2248 {
    /**
     * A translatable title, so the menu name comes from the language files under
     * container.graveyard.ossuary.
     */
    private static final class_2561 TITLE = class_2561.method_43471("container.graveyard.ossuary");

    public OssuaryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When world.field_9236 is set, the method returns at once without opening anything, so
        // only the other side creates the handler.
        if (world.field_9236) return class_1269.field_5812;
        // The factory ignores its third argument, so the handler is built from the sync id and the
        // inventory alone.
        player.method_17355(new class_747((syncId, inventory, user) -> new OssuaryScreenHandler(syncId, inventory), TITLE));
        return class_1269.field_21466;
    }
}
