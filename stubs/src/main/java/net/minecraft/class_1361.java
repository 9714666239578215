// Stand-in for Minecraft 1.21.1's LookAtEntityGoal (intermediary class_1361): now and then (2% of its checks) looks at
// the closest entity of a class within range, for 40 to 80 ticks.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02F) return false;
        // This stub always searches for the closest entity, unlike Minecraft, which first looks at
        // the mob's current attack target when it has one, and searches only 3 blocks up and down.
        target = targetType == class_1657.class ? mob.method_37908().method_18460(mob, range)
                : mob.method_37908().method_8390(targetType, mob.method_5829().method_1014(range), entity -> entity != mob && entity.method_5805()).stream()
                        .filter(entity -> mob.method_5858(entity) <= range * range).min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0;
    }

    @Override
    public void method_6269() {
        lookTime = method_38847(40 + mob.method_59922().method_43048(40));
    }

    @Override
    public void method_6270() {
        target = null;
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_6230(target.method_23317(), target.method_33571().field_1351, target.method_23321(), 10.0F, 40.0F);
        lookTime--;
    }
}
