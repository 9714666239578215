// Stand-in for Minecraft 1.21.1's AboveGroundTargeting (intermediary class_5533): picks, out of 10 random free
// positions within an angle around a direction from a mob, the one it likes best, raised to between the given heights
// over the ground below it.
package net.minecraft;

public final class class_5533 {
    private class_5533() {
    }

    /** find: null when no free position is found. */
    public static class_243 method_31524(class_1314 mob, int horizontalRange, int verticalRange, double x, double z, float angleRange,
            int maxAboveSolid, int minAboveSolid) {
        class_1937 world = mob.method_37908();
        class_5819 random = mob.method_59922();
        class_2338 best = null;
        float bestFavor = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            double angle = Math.atan2(z, x) + (random.method_43057() - 0.5) * angleRange;
            double distance = Math.sqrt(random.method_43058()) * horizontalRange;
            class_2338 pos = new class_2338((int) Math.floor(mob.method_23317() + Math.cos(angle) * distance),
                    mob.method_24515().method_10264() + random.method_43048(2 * verticalRange + 1) - verticalRange,
                    (int) Math.floor(mob.method_23321() + Math.sin(angle) * distance));
            int ground = pos.method_10264();
            while (ground > world.method_31607() && !class_5532.solid(world, new class_2338(pos.method_10263(), ground - 1, pos.method_10260()))) ground--;
            int height = pos.method_10264() - ground;
            if (height < minAboveSolid || height > maxAboveSolid) pos = new class_2338(pos.method_10263(), ground + minAboveSolid, pos.method_10260());
            if (class_5532.solid(world, pos) || !mob.method_18407(pos)) continue;
            float favor = mob.method_6144(pos, world);
            if (favor > bestFavor) {
                bestFavor = favor;
                best = pos;
            }
        }
        return best == null ? null : new class_243(best.method_10263() + 0.5, best.method_10264(), best.method_10260() + 0.5);
    }
}
