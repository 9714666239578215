// Stand-in for Minecraft 1.21.1's Explosion (intermediary class_1927): a blast over the block grid (no rays, nothing
// shields): a block breaks where the power left after its distance (0.75 a block) beats its resistance's toll, when
// the blast destroys; the living within twice the power are hurt, the nearer the more.
package net.minecraft;

public class class_1927 {
    /** The entity that exploded, or null. */
    public final class_1297 entity;
    public final double x, y, z;
    public final float power;
    /** Whether it breaks blocks. */
    public final boolean destroys;

    public class_1927(class_1297 entity, double x, double y, double z, float power, boolean destroys) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.destroys = destroys;
    }

    /** collectBlocksAndDamageEntities and affectWorld */
    void explode(class_1937 world) {
        int r = (int) Math.ceil(power / 0.75F), side = 2 * r + 1;
        for (int i = 0; destroys && i < side * side * side; i++) {
            class_2338 pos = new class_2338((int) Math.floor(x) + i % side - r, (int) Math.floor(y) + i / side % side - r, (int) Math.floor(z) + i / side / side - r);
            class_2680 state = world.method_8320(pos);
            double distance = Math.sqrt(Math.pow(pos.method_10263() + 0.5 - x, 2) + Math.pow(pos.method_10264() + 0.5 - y, 2) + Math.pow(pos.method_10260() + 0.5 - z, 2));
            if (!state.method_26215() && power - distance * 0.75F > (state.method_26204().settings.resistance + 0.3F) * 0.3F) {
                world.method_8652(pos, state.method_26227().method_15759(), 3);
            }
        }
        double reach = power * 2.0;
        for (class_1309 living : world.method_8390(class_1309.class, new class_238(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> true)) {
            double impact = 1.0 - Math.sqrt(living.method_5649(x, y, z)) / reach;
            if (impact > 0) living.method_5643(class_1282.of("explosion", entity), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
    }
}
