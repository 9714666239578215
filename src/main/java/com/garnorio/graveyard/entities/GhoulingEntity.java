/*
 * Runs a bone-staff servant: for SPAWN_TICKS after prepareSpawn it cannot act, then its goals
 * drive it by priority (sitting, melee, collecting), while AttackWithOwnerGoal picks targets. Its
 * bond id and a copy of the bound staff decide which staffs it accepts. GhoulingBindings is
 * updated on sit changes, every 100 ticks while alive, and on death. A sarcophagus from the owner
 * becomes a coffin that CollectGoal fills with dropped items; the coffin is saved slot by slot and
 * spills on death.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.ai.goals.AbstractGraveyardMeleeGoal;
import com.garnorio.graveyard.entities.ai.goals.AttackWithOwnerGoal;
import com.garnorio.graveyard.init.TGParticles;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.item.BoneStaffItem;
import com.garnorio.graveyard.item.LegacyItemData;
import com.garnorio.graveyard.item.SarcophagusItem;
import com.garnorio.graveyard.util.LegacyItemStacks;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * The bound undead servant a bone staff summons: it rises out of the ground, sits or stands on its owner's word,
 * fights beside its owner and on the staff's order, and with a coffin on its back gathers items into it.
 */
public class GhoulingEntity extends GraveyardMinionEntity {
    /**
     * Length of the rise; the immobility override keeps it frozen while spawnTimer counts down
     * from this.
     */
    private static final int SPAWN_TICKS = 20;
    /**
     * Used both when a sarcophagus is given and when a saved coffin is rebuilt, so the two sizes
     * always agree.
     */
    private static final int COFFIN_SLOTS = 27;
    /**
     * CollectGoal searches the bounding box grown by this much on every side.
     */
    private static final double COLLECT_RANGE = 8.0;

    /** Set by the staff's attack order: the ghouling answers it with its attack sound. */
    public boolean playAttackSound;
    private byte variant;
    @Nullable
    private UUID bondId;
    /**
     * Never null: the empty stack means no staff is recorded, which acceptsStaff treats as
     * matching any item.
     */
    private class_1799 staff = class_1799.field_8037;
    private int spawnTimer;
    private int teleportTimer;
    @Nullable
    private class_2371<class_1799> coffin;
    @Nullable
    private class_1542 collecting;

    public GhoulingEntity(class_1299<? extends GhoulingEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createGhoulingAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 5.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new SitGoal());
        this.field_6201.method_6277(2, new MeleeGoal(this));
        this.field_6201.method_6277(3, new CollectGoal());
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(1, new AttackWithOwnerGoal(this));
    }

    public void setOwner(class_1657 player) {
        this.setOwnerUuid(player.method_5667());
    }

    public boolean isOwner(class_1657 player) {
        // False when no owner is set, because a player's UUID never equals null.
        return player.method_5667().equals(this.getOwnerUuid());
    }

    public void setVariant(byte variant) {
        this.variant = variant;
    }

    public void setBondId(UUID bondId) {
        this.bondId = bondId;
    }

    /** The staff it is bound to, kept as a copy. */
    public void setStaff(class_1799 stack) {
        // Copied, so later changes to the player's stack do not change the record.
        this.staff = stack.method_7972();
    }

    /** A staff of its own kind under its bond (a ghouling from before bonds takes any staff naming it). */
    public boolean acceptsStaff(class_1799 stack) {
        // With no bond the right side is skipped and any stack passes. With a bond, the staff must
        // carry the same bond id and, if a staff was recorded, be the same item; a staff of
        // another kind with the right bond is refused.
        return this.bondId == null || this.bondId.equals(LegacyItemData.bondId(stack))
                && (this.staff.method_7960() || stack.method_7909() == this.staff.method_7909());
    }

    /** It rises out of the ground, unable to act, for the spawn ticks. */
    public void prepareSpawn() {
        this.spawnTimer = SPAWN_TICKS;
    }

    public int getSpawnTimer() {
        return this.spawnTimer;
    }

    public void playSpawnSounds() {
        this.method_5783(TGSounds.GHOULING_SPAWN.get(), 1.0F, 1.0F);
    }

    /** Souls swirl around it for the ticks after a teleport. */
    public void setTeleportTimer(int ticks) {
        this.teleportTimer = ticks;
    }

    /** The bindings keep the sitting state: a sitting ghouling is not fetched. */
    @Override
    public void setSitting(boolean sitting) {
        // Taken before the super call changes isSitting; the bindings hear only real changes, and
        // only on the server.
        boolean changed = sitting != this.isSitting();
        super.setSitting(sitting);
        if (changed && this.method_37908() instanceof class_3218 world) {
            GhoulingBindings.get(world).update(this);
        }
    }

    public void toggleSitting(class_1657 player) {
        this.setSitting(!this.isSitting());
        // The message is chosen after the toggle, so it names the new state; true shows it above
        // the hotbar instead of in chat.
        player.method_7353(class_2561.method_43471(this.isSitting() ? "entity.graveyard.ghouling.sit" : "entity.graveyard.ghouling.stand"), true);
    }

    /** Its full data (with its type id) as the staff keeps it; it leaves the world. */
    public class_2487 removeForStorage() {
        class_2487 nbt = new class_2487();
        // Written before the entity is removed; the returned compound is what the staff has to
        // keep.
        this.method_5786(nbt);
        this.method_31472();
        return nbt;
    }

    public boolean hasCoffin() {
        return this.coffin != null;
    }

    public boolean isCoffinFull() {
        // False without a coffin, so callers need not test hasCoffin first.
        return this.coffin != null && this.freeSlot() < 0;
    }

    private int freeSlot() {
        // Returns the first empty index or -1; it reads the coffin directly, so it needs a coffin
        // to exist.
        for (int i = 0; i < this.coffin.size(); i++) {
            if (this.coffin.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /** Sends it to fetch the item into its coffin. */
    public void collect(class_1542 item) {
        this.collecting = item;
    }

    /** The owner gives it a coffin (a sarcophagus) or binds a staff that names no ghouling to it. */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Non-owners and the client fall through to default handling, so giving a coffin and
        // rebinding happen only on the server.
        if (!this.isOwner(player) || this.method_37908().field_9236) {
            return super.method_5992(player, hand);
        } else if (stack.method_7909() instanceof SarcophagusItem && this.coffin == null) {
            this.coffin = class_2371.method_10213(COFFIN_SLOTS, class_1799.field_8037);
            stack.method_7934(1);
            return class_1269.field_5812;
        } else if (stack.method_7909() instanceof BoneStaffItem && BoneStaffItem.isUnbound(stack)) {
            BoneStaffItem.rebind(stack, player, this);
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6062() {
        // A positive spawnTimer adds immobility on top of what the parent reports.
        return super.method_6062() || this.spawnTimer > 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.spawnTimer > 0) {
            this.spawnTimer--;
        }
        if (this.method_37908() instanceof class_3218 world) {
            // The post-decrement tests the old value: starting from 20, bursts fire at 20, 15, 10
            // and 5 (four in all), and the timer stops at 0.
            if (this.teleportTimer > 0 && this.teleportTimer-- % 5 == 0) {
                world.method_14199(TGParticles.GRAVEYARD_SOUL_PARTICLE, this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        4, 0.3, 0.5, 0.3, 0.02);
            }
            // The bindings follow where it walks, so a call can load its chunk.
            if (this.field_6012 % 100 == 0 && this.method_5805()) {
                GhoulingBindings.get(world).update(this);
            }
        }
    }

    /** The coffin's items drop, and the bond is over. */
    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (this.method_37908() instanceof class_3218 world) {
            if (this.coffin != null) {
                // Drops happen only on the server, and the bond is removed by this ghouling's UUID
                // even when it has no coffin.
                this.coffin.forEach(this::method_5775);
            }
            GhoulingBindings.get(world).remove(this.method_5667());
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Variant", this.variant);
        if (this.bondId != null) {
            nbt.method_25927("BondId", this.bondId);
        }
        if (!this.staff.method_7960()) {
            // Only a non-empty staff is written; on load a missing Staff key yields an empty stack
            // again.
            nbt.method_10566("Staff", this.staff.method_57375(this.method_56673()));
        }
        if (this.coffin != null) {
            class_2499 slots = new class_2499();
            // Only filled slots are stored, each tagged with its index, so gaps survive; items in
            // slots 0 and 5 save as two entries with Slot 0 and Slot 5.
            for (int i = 0; i < this.coffin.size(); i++) {
                if (!this.coffin.get(i).method_7960()) {
                    // The encoded stack is a compound, which lets the Slot byte be added to it.
                    class_2487 slot = (class_2487) this.coffin.get(i).method_57375(this.method_56673());
                    slot.method_10567("Slot", (byte) i);
                    slots.add(slot);
                }
            }
            nbt.method_10566("Coffin", slots);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.variant = nbt.method_10571("Variant");
        // A missing BondId leaves it null, so acceptsStaff takes any staff afterwards.
        this.bondId = nbt.method_25928("BondId") ? nbt.method_25926("BondId") : null;
        this.staff = class_1799.method_57359(this.method_56673(), nbt.method_10562("Staff"));
        // Cleared first, so loading data without a Coffin key removes an earlier coffin; type 10
        // selects compound entries.
        this.coffin = null;
        if (nbt.method_10545("Coffin")) {
            this.coffin = class_2371.method_10213(COFFIN_SLOTS, class_1799.field_8037);
            // The list is built at full size before filling, so slots absent from the save stay
            // empty.
            LegacyItemStacks.loadSlots(nbt.method_10554("Coffin", 10), this.coffin, this.method_56673());
        }
    }

    /** A sitting ghouling holds still. */
    private final class SitGoal extends class_1352 {
        SitGoal() {
            // It shares a control flag with CollectGoal, so collecting cannot run while it sits.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            return GhoulingEntity.this.isSitting();
        }

        @Override
        public void method_6269() {
            // Starting it stops the path and drops the target; the melee goal also refuses to
            // start while it sits.
            GhoulingEntity.this.method_5942().method_6340();
            GhoulingEntity.this.method_5980(null);
        }
    }

    /** Runs at its target and bites it in reach. */
    private static final class MeleeGoal extends AbstractGraveyardMeleeGoal<GhoulingEntity> {
        MeleeGoal(GhoulingEntity mob) {
            super(mob, 1.2, false, 0);
        }

        @Override
        public boolean method_6264() {
            return !this.mob.isSitting() && super.method_6264();
        }

        @Override
        public void method_6269() {
            super.method_6269();
            // The flag is used up on the first start after the staff's order, so one order plays
            // the sound once.
            if (this.mob.playAttackSound) {
                this.mob.playAttackSound = false;
                this.mob.method_5783(TGSounds.GHOULING_ATTACK.get(), 1.0F, 1.0F);
            }
        }

        @Override
        protected void attack(class_1309 target, double squaredDistance) {
            // A bite needs reach and an expired cooldown; resetting to 20 ticks spaces bites at
            // least a second apart.
            if (squaredDistance <= this.getSquaredMaxAttackDistance(target) && this.cooldown <= 0) {
                this.resetCooldown(20);
                this.mob.method_6121(target);
            }
        }
    }

    /** Walks to the item it was sent for, or (when the config lets it) the nearest one, and puts it into its coffin. */
    private final class CollectGoal extends class_1352 {
        CollectGoal() {
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            GhoulingEntity self = GhoulingEntity.this;
            // It collects only with room in the coffin and no target, so fighting takes
            // precedence.
            if (self.isSitting() || !self.hasCoffin() || self.isCoffinFull() || self.method_5968() != null) {
                return false;
            }
            // An item sent by collect() is kept while it lives; only without one, and with the
            // config flag on (default true), is the nearest live item in range picked by squared
            // distance.
            if ((self.collecting == null || !self.collecting.method_5805())
                    && Graveyard.getConfig().flag("ghoulingCollectsItems", true)) {
                self.collecting = self.method_37908().method_8390(class_1542.class, self.method_5829().method_1014(COLLECT_RANGE),
                        class_1542::method_5805).stream().min(Comparator.comparingDouble(self::method_5858)).orElse(null);
            }
            return self.collecting != null && self.collecting.method_5805();
        }

        @Override
        public void method_6268() {
            GhoulingEntity self = GhoulingEntity.this;
            if (self.collecting == null || !self.collecting.method_5805()) {
                return;
            }
            // The path is reissued every tick, so it follows an item that moves.
            self.method_5942().method_6335(self.collecting, 1.0);
            // A squared distance under 2.0 is about 1.4 blocks.
            if (self.method_5858(self.collecting) < 2.0) {
                class_1799 stack = self.collecting.method_6983();
                // The slot is non-negative because canStart, which also decides whether the goal
                // continues, ruled out a full coffin; the whole stack is copied and the item
                // entity removed.
                self.coffin.set(self.freeSlot(), stack.method_7972());
                self.collecting.method_31472();
                self.collecting = null;
            }
        }

        @Override
        public boolean method_38846() {
            // Runs every tick, so the path and the pickup check stay current.
            return true;
        }
    }
}
