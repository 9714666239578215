// Stand-in for Minecraft 1.21.1's MobNavigation (intermediary class_1409): ground navigation, to the centre of the
// target's block column at its feet.
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected boolean reached(class_243 target) {
        double dx = target.field_1352 - entity.method_23317(), dz = target.field_1350 - entity.method_23321();
        double reach = Math.max(0.5, entity.method_17681() / 2.0);
        return dx * dx + dz * dz < reach * reach && Math.abs(target.field_1351 - entity.method_23318()) < 1.0;
    }
}
