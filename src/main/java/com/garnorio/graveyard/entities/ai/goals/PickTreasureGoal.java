/*
 * Sends the magpie toward the nearest item entity it could gather, within 10 blocks on each side
 * of its bounding box. The start check rolls the configured theft chance first and searches only
 * when that roll passes. The found item is held until the goal stops. While the goal runs, the
 * tick re-aims navigation at that item every few ticks, and the goal ends once the item is gone or
 * no longer gatherable.
 */
package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.MagpieEntity;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1542;

import org.jetbrains.annotations.Nullable;

/**
 * Sends a magpie that may gather to the nearest treasure lying around; once it is close, the game's item pickup
 * (canGather, then loot) takes it.
 */
public class PickTreasureGoal extends class_1352 {
    private static final double SEARCH_RANGE = 10D;
    /** Ticks between new paths toward the item, which may still be moving. */
    private static final int REPATH_INTERVAL = 10;
    private static final double SPEED = 1.0D;

    private final MagpieEntity magpie;
    @Nullable
    private class_1542 treasure;
    private int repathTicks;

    public PickTreasureGoal(MagpieEntity magpie) {
        this.magpie = magpie;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // nextDouble is in [0, 1), so with the default 0.1 about one start check in ten goes on to
        // the search.
        if (this.magpie.method_59922().method_43058() >= Graveyard.getConfig().number("corvidTheftChance", 0.1)) {
            return false;
        }
        // The box grows by SEARCH_RANGE on every side, and only live items the magpie can gather
        // count; the smallest squared distance decides between them.
        this.treasure = this.magpie.method_37908().method_8390(class_1542.class, this.magpie.method_5829().method_1014(SEARCH_RANGE),
                item -> item.method_5805() && this.magpie.method_20820(item.method_6983())).stream()
                .min(Comparator.comparingDouble(this.magpie::method_5858)).orElse(null);
        return this.treasure != null;
    }

    @Override
    public boolean method_6266() {
        // Treasure is set whenever the goal runs, because the start check returns true only with a
        // non-null item.
        return this.treasure.method_5805() && this.magpie.method_20820(this.treasure.method_6983());
    }

    @Override
    public void method_6269() {
        this.repathTicks = 0;
    }

    @Override
    public void method_6268() {
        // Starting at 0 makes the first tick path at once; after that the countdown is reloaded
        // from the goal's tick count for REPATH_INTERVAL.
        if (--this.repathTicks <= 0) {
            this.repathTicks = this.method_38847(REPATH_INTERVAL);
            this.magpie.method_5942().method_6335(this.treasure, SPEED);
        }
    }

    @Override
    public void method_6270() {
        // Dropping the item and stopping navigation keeps a finished run from steering the magpie
        // further.
        this.treasure = null;
        this.magpie.method_5942().method_6340();
    }
}
