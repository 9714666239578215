// Stand-in for Minecraft 1.21.1's BirdNavigation (intermediary class_1407): flying navigation, straight to the centre
// of the target's block through the air.
package net.minecraft;

public class class_1407 extends class_1408 {
    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    /** setCanPathThroughDoors */
    public void method_6332(boolean canPathThroughDoors) {
    }

    /** setCanEnterOpenDoors */
    public void method_6331(boolean canEnterOpenDoors) {
    }

    @Override
    protected boolean reached(class_243 target) {
        double reach = Math.max(0.5, entity.method_17681() / 2.0);
        return entity.method_19538().method_1025(target) < reach * reach + 0.25;
    }
}
