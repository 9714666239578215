/*
 * Base for owned mobs: it keeps the owner's UUID and a sitting flag and saves and loads both.
 * getOwner resolves the UUID on the server only, and canAttackWithOwner keeps a minion from
 * turning on its owner, itself, or anything that owner has.
 */
package com.garnorio.graveyard.entities;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1321;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/** A mob serving an owner (a player, by UUID): it can sit, and it joins its owner's fights. */
public abstract class GraveyardMinionEntity extends class_1314 {
    @Nullable
    private UUID ownerUuid;
    private boolean sitting;

    protected GraveyardMinionEntity(class_1299<? extends GraveyardMinionEntity> type, class_1937 world) {
        super(type, world);
    }

    @Nullable
    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    /** The owner, while it is in this world. */
    @Nullable
    public class_1309 getOwner() {
        // Null on the client, with no UUID set, or when the UUID names nothing living in this
        // world; it looks the UUID up again on every call.
        return this.ownerUuid != null && this.method_37908() instanceof class_3218 world
                && world.method_14190(this.ownerUuid) instanceof class_1309 owner ? owner : null;
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    /** Never the owner itself, nor the owner's pets and minions. */
    public boolean canAttackWithOwner(class_1309 target, class_1309 owner) {
        UUID ownerId = owner.method_5667();
        if (target == owner || target == this) {
            return false;
        } else if (target instanceof GraveyardMinionEntity minion) {
            return !ownerId.equals(minion.getOwnerUuid());
        } else {
            return !(target instanceof class_1321 pet) || !ownerId.equals(pet.method_6139());
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }
        nbt.method_10556("Sitting", this.sitting);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        LegacyEntityData.read(this, nbt);
        this.ownerUuid = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
        // A missing Sitting key reads as false.
        this.sitting = nbt.method_10577("Sitting");
    }
}
