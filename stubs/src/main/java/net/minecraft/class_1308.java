// Stand-in for Minecraft 1.21.1's MobEntity (intermediary class_1308): a living entity with an AI: goal and target
// selectors (run every other tick, their goals ticked between), navigation, move and look controls; a target,
// ambient sounds, loot pickup, equipment drop chances, a leash and persistence, saved as the game saves them.
package net.minecraft;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a mob's AI from the living entity's movement tick: tickNewAi ticks the target selector
 * before the goal selector, then navigation, mobTick, the move control and the look control, in
 * that order.
 */
public abstract class class_1308 extends class_1309 implements class_9817 {
    private static final List<class_1304> HANDS = List.of(class_1304.field_6173, class_1304.field_6171);
    private static final List<class_1304> ARMOR = List.of(class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);
    private final class_1408 navigation;
    private class_1309 target;
    private class_9817.class_9818 leashData;
    private boolean persistent, canPickUpLoot, aiDisabled;
    private int ambientSoundChance;
    /** goalSelector */
    protected final class_1355 field_6201 = new class_1355();
    /** targetSelector */
    protected final class_1355 field_6185 = new class_1355();
    /** moveControl */
    protected class_1335 field_6207 = new class_1335(this);
    /** experiencePoints */
    protected int field_6194;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.navigation = method_5965(world);
        if (world != null && !world.field_9236) method_5959();
    }

    /** createMobAttributes */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    /** initGoals */
    protected void method_5959() {
    }

    /** createNavigation */
    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    /** getNavigation */
    public class_1408 method_5942() {
        return navigation;
    }

    /** getMoveControl */
    public class_1335 method_5962() {
        return field_6207;
    }

    /** getLookControl */
    public class_1333 method_5988() {
        return lookControl;
    }

    /** getVisibilityCache */
    public class_1413 method_5985() {
        return visibilityCache;
    }

    /** setPathfindingPenalty */
    public void method_5941(class_7 nodeType, float penalty) {
    }

    /** interact: the mob's own answer (interactMob). */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    /** interactMob */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** getTarget */
    public class_1309 method_5968() {
        return target;
    }

    /** setTarget */
    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /** setAttacking */
    public void method_19540(boolean attacking) {
    }

    /** setForwardSpeed */
    public void method_5930(float speed) {
        forwardSpeed = speed;
    }

    /** setUpwardSpeed */
    public void method_5976(float speed) {
        upwardSpeed = speed;
    }

    /** setMovementSpeed: also the forward speed. */
    @Override
    public void method_6125(float speed) {
        super.method_6125(speed);
        method_5930(speed);
    }

    /** isAiDisabled */
    public boolean method_5987() {
        return aiDisabled;
    }

    /** setPersistent */
    public void method_5971() {
        persistent = true;
    }

    /** setCanPickUpLoot */
    public void method_5952(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    /** canGather */
    public boolean method_20820(class_1799 stack) {
        return true;
    }

    /** loot: an item it walks over goes to its empty main hand. */
    protected void method_5949(class_1542 item) {
        // Only an empty main hand takes the item here, unlike Minecraft, which picks the slot the
        // item prefers and may swap out a worse item already there.
        class_1799 stack = item.method_6983();
        if (method_6118(class_1304.field_6173).method_7960()) {
            method_5673(class_1304.field_6173, stack.method_7972());
            method_25939(class_1304.field_6173);
            method_6103(item, stack.method_7947());
            item.method_31472();
        }
    }

    /** updateDropChances: the slot's item always drops. */
    protected void method_25939(class_1304 slot) {
        dropChances.put(slot, 2.0F);
    }

    @Override
    protected void dropEquipment(class_1282 source) {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            // Any death can drop a slot's item here, at its chance (0.085 by default), and the
            // item drops undamaged; Minecraft drops a slot with a chance of 1.0 or less only on a
            // player kill, and then damages the item.
            if (!stack.method_7960() && field_5974.method_43057() < dropChances.getOrDefault(slot, 0.085F)) {
                method_5775(stack);
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    /** initEquipment */
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
    }

    /** initialize: what a mob does as it is spawned. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    /** canSpawn */
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    /** canMobSpawn: on a block to stand on, or from a spawner. */
    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        return spawnReason == class_3730.field_16469 || !world.method_8320(below).method_26220(world, below).method_1110();
    }

    /** getLimitPerChunk */
    public int method_5945() {
        return 4;
    }

    /** isInWalkTargetRange: no position target is set, so anywhere. */
    public boolean method_18407(class_2338 pos) {
        return true;
    }

    /** getAmbientSound */
    protected class_3414 method_5994() {
        return null;
    }

    /** getMinAmbientSoundDelay */
    public int method_5970() {
        return 80;
    }

    /** playAmbientSound */
    public void method_5966() {
        class_3414 sound = method_5994();
        if (sound != null) method_5783(sound, method_6107(), method_6017());
    }

    /** tryAttack: deals its attack damage. */
    @Override
    public boolean method_6121(class_1297 target) {
        // Only the attack damage attribute is dealt here, unlike Minecraft, which also applies
        // enchantment effects and knockback.
        boolean hit = target.method_5643(class_1282.of("mob_attack", this), (float) method_45325(class_5134.field_23721));
        if (hit) method_6114(target);
        return hit;
    }

    /** mobTick */
    protected void method_5958() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5805() && field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -method_5970();
            method_5966();
        }
        if (leashData != null && leashData.holder == null && leashData.uuid != null && method_37908() instanceof class_3218 world) {
            leashData.holder = world.method_14190(leashData.uuid);
        }
    }

    @Override
    protected void tickNewAi() {
        if (aiDisabled) return;
        jumping = false;
        if (field_6012 % 2 == 0 && field_6012 > 1) {
            field_6185.tick();
            field_6201.tick();
        } else {
            field_6185.tickGoals(false);
            field_6201.tickGoals(false);
        }
        navigation.method_6360();
        method_5958();
        field_6207.method_6240();
        lookControl.method_6231();
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!method_37908().field_9236 && canPickUpLoot && method_5805()) {
            for (class_1542 item : method_37908().method_8390(class_1542.class, method_5829().method_1014(1.0), class_1542::canBePickedUp)) {
                if (method_20820(item.method_6983())) method_5949(item);
            }
        }
    }

    @Override
    public class_9817.class_9818 method_60955() {
        return leashData;
    }

    @Override
    public void method_60960(class_9817.class_9818 leashData) {
        this.leashData = leashData;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Drop chances are not written here, unlike Minecraft, which saves them as
        // ArmorDropChances and HandDropChances.
        super.method_5652(nbt);
        nbt.method_10556("CanPickUpLoot", canPickUpLoot);
        nbt.method_10556("PersistenceRequired", persistent);
        nbt.method_10566("ArmorItems", stacks(ARMOR));
        nbt.method_10566("HandItems", stacks(HANDS));
        if (leashData != null) leashData.write(nbt);
        if (aiDisabled) nbt.method_10556("NoAI", true);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        canPickUpLoot = nbt.method_10577("CanPickUpLoot");
        persistent = nbt.method_10577("PersistenceRequired");
        readStacks(nbt.method_10554("ArmorItems", 10), ARMOR);
        readStacks(nbt.method_10554("HandItems", 10), HANDS);
        if (leashData == null) leashData = method_60967(nbt);
        aiDisabled = nbt.method_10577("NoAI");
    }

    private class_2499 stacks(List<class_1304> slots) {
        class_2499 list = new class_2499();
        for (class_1304 slot : slots) list.add(method_6118(slot).method_57375(method_56673()));
        return list;
    }

    // Entries in the current layout (lowercase "count"); LegacyEntityData reads the older ones.
    private void readStacks(class_2499 list, List<class_1304> slots) {
        for (int i = 0; i < list.size() && i < slots.size(); i++) {
            if (!list.method_10602(i).method_10545("Count")) method_5673(slots.get(i), class_1799.method_57359(method_56673(), list.method_10602(i)));
        }
    }
}
