// Stand-in for Minecraft 1.21.1's MobVisibilityCache (intermediary class_1413): whether the mob sees an entity, eye to
// eye with no block with a collision shape between.
package net.minecraft;

public class class_1413 {
    private final class_1308 owner;

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    /** canSee */
    public boolean method_6369(class_1297 entity) {
        class_243 from = owner.method_33571(), to = entity.method_33571();
        class_1937 world = owner.method_37908();
        int steps = (int) Math.ceil(Math.sqrt(from.method_1025(to)) * 4);
        for (int i = 1; i < steps; i++) {
            class_243 point = from.method_35590(to, i / (double) steps);
            class_2338 pos = new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
            if (!world.method_8320(pos).method_26220(world, pos).method_1110()) return false;
        }
        return true;
    }
}
