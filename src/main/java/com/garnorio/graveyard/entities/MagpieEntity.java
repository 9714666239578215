/*
 * A magpie corvid that picks up tagged treasure from the ground, holds it in its hand slot and
 * drops it when hurt. Its goal list combines startle, hop-away, treasure-picking, perching,
 * hopping and walking behaviour. The hopping and walking flags read here are plain fields changed
 * only through their setters. Gathering needs a config flag, the treasure tag and an empty hand
 * slot, so the magpie carries at most one item.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.ai.goals.FlyOntoPerchGoal;
import com.garnorio.graveyard.entities.ai.goals.HopAwayGoal;
import com.garnorio.graveyard.entities.ai.goals.HopGoal;
import com.garnorio.graveyard.entities.ai.goals.PickTreasureGoal;
import com.garnorio.graveyard.entities.ai.goals.StartleGoal;
import com.garnorio.graveyard.entities.ai.goals.WalkGoal;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGTags;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class MagpieEntity extends CorvidEntity {
    private boolean hopping;
    private boolean walking;

    public MagpieEntity(class_1299<? extends CorvidEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5952(true);
    }

    @Override
    public Species getSpecies() {
        return Species.MAGPIE;
    }

    @Override
    protected void method_5959() {
        // When goals conflict, the lower number wins; HopGoal and WalkGoal share priority 5, so
        // neither outranks the other.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new StartleGoal(this, 3.5D));
        this.field_6201.method_6277(2, new HopAwayGoal(this));
        this.field_6201.method_6277(3, new PickTreasureGoal(this));
        this.field_6201.method_6277(4, new FlyOntoPerchGoal(this, 1.0D));
        this.field_6201.method_6277(5, new HopGoal(this));
        this.field_6201.method_6277(5, new WalkGoal(this));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
    }

    @Override
    public boolean isHopping() {
        return this.hopping;
    }

    public void setHopping(boolean hopping) {
        this.hopping = hopping;
    }

    @Override
    protected boolean canWalk() {
        return true;
    }

    @Override
    public boolean isWalking() {
        return this.walking;
    }

    public void setWalking(boolean walking) {
        this.walking = walking;
    }

    public boolean method_20820(class_1799 stack) {
        // Requires the corvidsStealItems option (true when unset), a stack in MAGPIE_TREASURES and
        // an empty hand slot. The empty-hand check is what limits the magpie to one carried item.
        return Graveyard.getConfig().flag("corvidsStealItems", true) && stack.method_31573(TGTags.MAGPIE_TREASURES) && this.method_6118(class_1304.field_6173).method_7960();
    }

    protected void method_5949(class_1542 itemEntity) {
        class_1799 stack = itemEntity.method_6983();
        if (this.method_20820(stack)) {
            // Takes a single item off the ground stack, so a stack of 3 leaves 2 behind.
            this.method_5673(class_1304.field_6173, stack.method_7971(1));
            this.method_25939(class_1304.field_6173);
            this.method_5971();
            this.method_6103(itemEntity, 1);
            this.method_29499(itemEntity);
        }

        // The ground entity is removed once its stack is used up; otherwise it gets a copy of what
        // remains. A stack the magpie refused is written back unchanged.
        if (stack.method_7960())
            itemEntity.method_31472();
        else
            itemEntity.method_6979(stack.method_7972());
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean result = super.method_5643(source, amount);
        // The item drops only when the hit was applied, method_8608 is false for the world, and
        // the hand slot holds something.
        if (result && !this.method_37908().method_8608() && !this.method_6118(class_1304.field_6173).method_7960()) {
            if (source.method_5529() instanceof class_3222 playerEntity)
                TGAdvancements.MAGPIE_LOOT.trigger(playerEntity);
            this.method_5775(this.method_6118(class_1304.field_6173));
            // Clearing the slot after dropping stops the same item from dropping twice and reopens
            // the slot for gathering.
            this.method_5673(class_1304.field_6173, class_1799.field_8037);
        }

        return result;
    }
}
