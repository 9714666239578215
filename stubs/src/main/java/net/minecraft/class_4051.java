// Stand-in for Minecraft 1.21.1's TargetPredicate (intermediary class_4051): whether a tester may attack an entity:
// alive, targetable by it, and for a mob within its follow range and in its sight.
package net.minecraft;

public class class_4051 {
    /** DEFAULT */
    public static final class_4051 field_18092 = new class_4051();

    private class_4051() {
    }

    /** test */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        if (tester == target || !target.method_5805() || target.method_7325()) return false;
        if (tester == null) return true;
        if (!tester.method_18395(target)) return false;
        if (!(tester instanceof class_1308 mob)) return true;
        double range = mob.method_45325(class_5134.field_23717);
        return mob.method_5858(target) <= range * range && mob.method_5985().method_6369(target);
    }
}
