// Stand-in for Minecraft 1.21.1's NoPenaltyTargeting (intermediary class_5532): picks, out of 10 random free positions
// around a mob (on the ground for walkers), the one it likes best (getPathfindingFavor).
package net.minecraft;

public final class class_5532 {
    private class_5532() {
    }

    /** A free position within the ranges, or null. */
    public static class_243 find(class_1314 mob, int horizontalRange, int verticalRange) {
        return pick(mob, horizontalRange, verticalRange, null);
    }

    /** findFrom: a free position on the far side of the mob from the point, or null. */
    public static class_243 method_31511(class_1314 mob, int horizontalRange, int verticalRange, class_243 start) {
        return pick(mob, horizontalRange, verticalRange, mob.method_19538().method_1020(start));
    }

    private static class_243 pick(class_1314 mob, int horizontal, int vertical, class_243 away) {
        class_1937 world = mob.method_37908();
        class_5819 random = mob.method_59922();
        class_2338 best = null;
        float bestFavor = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            int dx = random.method_43048(2 * horizontal + 1) - horizontal, dz = random.method_43048(2 * horizontal + 1) - horizontal;
            if (away != null && dx * away.field_1352 + dz * away.field_1350 < 0) {
                dx = -dx;
                dz = -dz;
            }
            class_2338 pos = mob.method_24515().method_10081(new class_2382(dx, random.method_43048(2 * vertical + 1) - vertical, dz));
            for (int up = 0; up < vertical && solid(world, pos); up++) pos = pos.method_10084();
            if (!(mob.method_5942() instanceof class_1407)) {
                for (int down = 0; down < 2 * vertical && !solid(world, pos.method_10074()); down++) pos = pos.method_10074();
                if (!solid(world, pos.method_10074())) continue;
            }
            if (solid(world, pos) || !mob.method_18407(pos)) continue;
            float favor = mob.method_6144(pos, world);
            if (favor > bestFavor) {
                bestFavor = favor;
                best = pos;
            }
        }
        return best == null ? null : new class_243(best.method_10263() + 0.5, best.method_10264(), best.method_10260() + 0.5);
    }

    static boolean solid(class_1937 world, class_2338 pos) {
        return !world.method_8320(pos).method_26220(world, pos).method_1110();
    }
}
