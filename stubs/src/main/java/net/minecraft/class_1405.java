// Stand-in for Minecraft 1.21.1's TrackTargetGoal (intermediary class_1405): keeps the mob's target while it is alive,
// targetable and within follow range; forgets it on stop.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    /** mob */
    protected final class_1308 field_6660;
    /** target */
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    @Override
    public boolean method_6266() {
        class_1309 current = field_6660.method_5968() != null ? field_6660.method_5968() : field_6664;
        if (current == null || !field_6660.method_18395(current)) return false;
        double range = field_6660.method_45325(class_5134.field_23717);
        if (field_6660.method_5858(current) > range * range) return false;
        field_6660.method_5980(current);
        return true;
    }

    @Override
    public void method_6269() {
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    /** canTrack */
    protected boolean method_6328(class_1309 target, class_4051 predicate) {
        return target != null && predicate.method_18419(field_6660, target) && field_6660.method_18407(target.method_24515());
    }
}
