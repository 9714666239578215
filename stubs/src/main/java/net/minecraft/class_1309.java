// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309): an entity with health, attributes, status
// effects, equipment and hands, an item in use; it walks, falls with gravity and drag (travel), takes damage with a
// short invulnerability, dies at 0 health and is removed 20 death ticks later.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives a living entity's tick: the base tick, then the death ticks, effect ticks, hurt cooldown
 * and item use, then tickMovement (AI, jumping, travel) and a body turn toward the yaw.
 */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private boolean dead;
    private int timeUntilRegen;
    private float lastDamageTaken;
    private class_1309 attacker, attacking;
    private int lastAttackTime;
    private class_1268 activeHand;
    private class_1799 activeStack = class_1799.field_8037;
    private int itemUseTimeLeft;
    private float movementSpeed, headYaw;
    private int jumpingCooldown;
    float forwardSpeed, upwardSpeed;
    boolean jumping;
    /** deathTime */
    public int field_6213;
    /** bodyYaw */
    public float field_6283;
    /** limbAnimator */
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = method_6063();
    }

    /** createLivingAttributes */
    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** getAttributes */
    public class_5131 method_6127() {
        return attributes;
    }

    /** getAttributeValue */
    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.method_26852(attribute);
    }

    /** getMaxHealth */
    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0, method_6063());
    }

    /** isDead */
    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    @Override
    protected float stepHeight() {
        return 0.6F;
    }

    @Override
    public void method_5636(float bodyYaw) {
        field_6283 = bodyYaw;
    }

    @Override
    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    /** getHeadYaw */
    public float method_5791() {
        return headYaw;
    }

    /** getActiveStatusEffects */
    public Map<class_6880<class_1291>, class_1293> method_6088() {
        return effects;
    }

    /** getStatusEffects */
    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** equipStack */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getSlotForHand */
    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(method_56079(hand));
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(method_56079(hand), stack);
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** setCurrentHand: starts using the stack in the hand (its item's use time). */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && activeStack.method_7960()) {
            activeHand = hand;
            activeStack = stack;
            itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }

    /** getActiveHand */
    public class_1268 method_6058() {
        return activeHand == null ? class_1268.field_5808 : activeHand;
    }

    /** stopUsingItem: the item is told how much use time was left. */
    public void method_6075() {
        if (!activeStack.method_7960()) activeStack.method_7909().method_7840(activeStack, method_37908(), this, itemUseTimeLeft);
        activeStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** isFallFlying */
    public boolean method_6128() {
        // Never gliding here, unlike Minecraft, which reads a flag that is set while an elytra is
        // in flight.
        return false;
    }

    /** getAttacking: what it attacked last. */
    public class_1309 method_6052() {
        return attacking;
    }

    /** getLastAttackTime: its age when it attacked last. */
    public int method_6083() {
        return lastAttackTime;
    }

    /** onAttacking */
    public void method_6114(class_1297 target) {
        attacking = target instanceof class_1309 living ? living : null;
        lastAttackTime = field_6012;
    }

    /** canTarget */
    public boolean method_18395(class_1309 target) {
        return target.method_5805() && !target.method_7325() && !(target instanceof class_1657 player && player.method_7337());
    }

    /** tryAttack: a plain living entity only notes the attack. */
    public boolean method_6121(class_1297 target) {
        method_6114(target);
        return false;
    }

    /** damage: lowers the health (within 10 ticks of a hit only by what exceeds it); 0 health is death. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Armor, enchantments and status effects do not reduce the amount here, and no knockback
        // is applied, unlike Minecraft.
        if (method_37908().field_9236 || method_29504() || method_31481()) return false;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            method_6033(health - (amount - lastDamageTaken));
            lastDamageTaken = amount;
        } else {
            lastDamageTaken = amount;
            timeUntilRegen = 20;
            method_6033(health - amount);
        }
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        if (method_29504()) {
            class_3414 sound = method_6002();
            if (sound != null) method_5783(sound, method_6107(), method_6017());
            method_6078(source);
        } else {
            method_6013(source);
        }
        return true;
    }

    /** playHurtSound */
    protected void method_6013(class_1282 source) {
        class_3414 sound = method_6011(source);
        if (sound != null) method_5783(sound, method_6107(), method_6017());
    }

    /** getHurtSound */
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    /** getDeathSound */
    protected class_3414 method_6002() {
        return null;
    }

    /** getSoundVolume */
    protected float method_6107() {
        return 1.0F;
    }

    /** getSoundPitch */
    public float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F;
    }

    /** handleFallDamage: the blocks fallen beyond 3, as damage. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = class_3532.method_15386((fallDistance - 3.0F) * damageMultiplier);
        return damage > 0 && method_5643(damageSource, damage);
    }

    /** onDeath: drops what it drops, names its killer (onKilledBy) and tells Fabric's AFTER_DEATH listeners. */
    public void method_6078(class_1282 source) {
        if (method_31481() || dead) return;
        dead = true;
        if (!method_37908().field_9236) {
            // Only equipment drops here; unlike Minecraft, no loot-table items are dropped on
            // death.
            dropEquipment(source);
            method_23733(attacker);
            method_37908().method_8421(this, (byte) 3);
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    /** Drops its equipment on death. */
    protected void dropEquipment(class_1282 source) {
    }

    /** onKilledBy */
    protected void method_23733(class_1309 adversary) {
    }

    /** updatePostDeath: removed after 20 death ticks. */
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !method_37908().field_9236 && !method_31481()) {
            method_37908().method_8421(this, (byte) 60);
            method_5650(class_5529.field_26998);
        }
    }

    /** sendPickup: the pickup animation the clients would show; nothing to show here. */
    public void method_6103(class_1297 item, int count) {
    }

    /** triggerItemPickedUpByEntityCriteria: the thrower's criterion is not modelled. */
    public void method_29499(class_1542 item) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_29504()) method_6108();
        effects.values().removeIf(effect -> !effect.tick());
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (!activeStack.method_7960()) {
            activeStack.method_7909().method_7852(method_37908(), this, activeStack, itemUseTimeLeft);
            if (--itemUseTimeLeft <= 0) method_6075();
        }
        method_6007();
        method_6031(method_36454(), 0);
    }

    /** turnHead: the body turns toward the given yaw. */
    protected float method_6031(float bodyRotation, float headRotation) {
        float delta = class_3532.method_15393(bodyRotation - field_6283);
        field_6283 += delta * 0.3F;
        return headRotation;
    }

    /** isImmobile: the dead do not act. */
    protected boolean method_6062() {
        return method_29504();
    }

    /** tickMovement: the mob's AI (when it may act), jumping, then travel. */
    public void method_6007() {
        // Sideways input is never passed to travel here (its x is 0), unlike Minecraft, which
        // moves by sideways, upward and forward speed.
        if (jumpingCooldown > 0) jumpingCooldown--;
        class_243 v = method_18798();
        method_18800(Math.abs(v.field_1352) < 0.003 ? 0 : v.field_1352, Math.abs(v.field_1351) < 0.003 ? 0 : v.field_1351, Math.abs(v.field_1350) < 0.003 ? 0 : v.field_1350);
        if (method_6062()) {
            jumping = false;
            forwardSpeed = 0;
        } else if (!method_37908().field_9236) {
            tickNewAi();
        }
        if (jumping && method_5799()) {
            method_18800(method_18798().field_1352, method_18798().field_1351 + 0.04, method_18798().field_1350);
        } else if (jumping && method_24828() && jumpingCooldown == 0) {
            method_6043();
            jumpingCooldown = 10;
        }
        // a player is moved by its client
        if (!(this instanceof class_1657)) method_6091(new class_243(0, upwardSpeed, forwardSpeed * 0.98F));
    }

    /** The AI of one tick (mobs). */
    protected void tickNewAi() {
    }

    /** jump */
    protected void method_6043() {
        method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
        field_6007 = true;
    }

    /** setJumping */
    public void method_6100(boolean jumping) {
        this.jumping = jumping;
    }

    /** getMovementSpeed */
    public float method_6029() {
        return movementSpeed;
    }

    /** setMovementSpeed */
    public void method_6125(float movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    /** getOffGroundSpeed */
    protected float method_49484() {
        return 0.02F;
    }

    /** travel: the input pushes along the yaw (walk speed on the ground, off-ground speed in the air), then gravity and drag. */
    public void method_6091(class_243 input) {
        double gravity = method_5740() ? 0 : 0.08;
        boolean water = method_5799();
        // Every block counts as slipperiness 0.6 here, so ice and slime do not change drag or walk
        // speed as they do in Minecraft, and lava is treated as air.
        float drag = water ? 0.8F : method_24828() ? 0.6F * 0.91F : 0.91F;
        float speed = water ? 0.02F : method_24828() ? method_6029() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : method_49484();
        double length = input.method_1025(new class_243(0, 0, 0));
        if (length > 1.0E-7) {
            class_243 push = (length > 1 ? input.method_1029() : input).method_1021(speed);
            double sin = Math.sin(Math.toRadians(method_36454())), cos = Math.cos(Math.toRadians(method_36454()));
            class_243 v = method_18798();
            method_18800(v.field_1352 + push.field_1352 * cos - push.field_1350 * sin, v.field_1351 + push.field_1351,
                    v.field_1350 + push.field_1350 * cos + push.field_1352 * sin);
        }
        move(method_18798());
        class_243 v = method_18798();
        method_18800(v.field_1352 * drag, water ? v.field_1351 * 0.8 - gravity / 16 : (v.field_1351 - gravity) * 0.98, v.field_1350 * drag);
        double dx = method_23317() - field_6014, dz = method_23321() - field_5969;
        field_42108.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10569("DeathTime", field_6213);
        nbt.method_10566("attributes", attributes.method_26854());
        if (!effects.isEmpty()) {
            class_2499 list = new class_2499();
            effects.values().forEach(effect -> list.add(effect.method_5582()));
            nbt.method_10566("active_effects", list);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10573("attributes", 9) && !method_37908().field_9236) attributes.method_26850(nbt.method_10554("attributes", 10));
        class_2499 list = nbt.method_10554("active_effects", 10);
        for (int i = 0; i < list.size(); i++) {
            class_1293 effect = class_1293.method_5583(list.method_10602(i));
            if (effect != null) effects.put(effect.method_5579(), effect);
        }
        if (nbt.method_10573("Health", 99)) method_6033(nbt.method_10583("Health"));
        field_6213 = nbt.method_10550("DeathTime");
    }
}
