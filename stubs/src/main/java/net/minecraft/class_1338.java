// Stand-in for Minecraft 1.21.1's FleeEntityGoal (intermediary class_1338): runs from the closest entity of a class
// within range to a position on the far side of it (slow speed, fast within 7 blocks).
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 mob;
    protected final Class<T> classToFleeFrom;
    protected final float fleeDistance;
    private final double slowSpeed, fastSpeed;
    protected T targetEntity;
    private class_11 fleePath;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this.mob = mob;
        this.classToFleeFrom = fleeFromType;
        this.fleeDistance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // This stub picks the closest living entity within the flee distance in every direction,
        // unlike Minecraft, whose goal searches only 3 blocks up and down and by default skips
        // players in creative or spectator mode.
        targetEntity = mob.method_37908().method_8390(classToFleeFrom, mob.method_5829().method_1014(fleeDistance),
                entity -> entity != mob && entity.method_5805() && mob.method_5858(entity) <= fleeDistance * fleeDistance)
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        if (targetEntity == null) return false;
        class_243 away = class_5532.method_31511(mob, 16, 7, targetEntity.method_19538());
        if (away == null || targetEntity.method_5649(away.field_1352, away.field_1351, away.field_1350) < targetEntity.method_5858(mob)) return false;
        fleePath = mob.method_5942().method_6352(away.field_1352, away.field_1351, away.field_1350, 0);
        return fleePath != null;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6334(fleePath, slowSpeed);
    }

    @Override
    public void method_6270() {
        targetEntity = null;
    }

    @Override
    public void method_6268() {
        mob.method_5942().method_6344(mob.method_5858(targetEntity) < 49.0 ? fastSpeed : slowSpeed);
    }
}
