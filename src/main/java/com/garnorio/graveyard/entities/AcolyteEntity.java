/*
 * Acolyte variant of CorruptedIllager that holds the item registered under the bone_dagger id and
 * plays its own ambient, hurt and death sounds. In method_23733 it triggers an advancement when
 * the adversary is a player holding a dagger.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.init.TGAdvancements;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.item.DaggerItem;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AcolyteEntity extends CorruptedIllager {

    public AcolyteEntity(class_1299<? extends CorruptedIllager> entityType, class_1937 world) {
        super(entityType, world, "acolyte");
    }

    /**
     * Puts a new stack of the registry entry for Graveyard.id("bone_dagger") into slot field_6173.
     * The random and difficulty arguments are not used.
     */
    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
        this.method_5673(class_1304.field_6173, new class_1799(class_7923.field_41178.method_10223(Graveyard.id("bone_dagger"))));
    }

    /**
     * The ambient, hurt and death sounds all pass the same arguments, 1.0F and 0.75F.
     */
    @Override
    public void method_5966() {
        this.method_5783(TGSounds.ACOLYTE_AMBIENT.get(), 1.0F, 0.75F);
    }

    protected void method_6013(class_1282 source) {
        this.method_5783(TGSounds.ACOLYTE_HURT.get(), 1.0F, 0.75F);
    }

    @Override
    public void method_6078(class_1282 source) {
        // The death sound plays after super.method_6078 has run.
        super.method_6078(source);
        this.method_5783(TGSounds.ACOLYTE_DEATH.get(), 1.0F, 0.75F);
    }

    /**
     * Triggers KILLED_BY_BONE_DAGGER when the adversary is a class_3222 whose method_6047 stack
     * holds any DaggerItem, not only the bone dagger, then defers to the superclass. A null
     * adversary fails the instanceof check.
     */
    @Override
    protected void method_23733(@Nullable class_1309 adversary) {
        if (adversary instanceof class_3222 player && player.method_6047().method_7909() instanceof DaggerItem) {
            TGAdvancements.KILLED_BY_BONE_DAGGER.trigger(player);
        }
        super.method_23733(adversary);
    }

}
