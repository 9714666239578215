// Stand-in for Minecraft 1.21.1's PathAwareEntity (intermediary class_1314): a mob that weighs the places it wanders to.
package net.minecraft;

public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    /** getPathfindingFavor: how much it likes to go to the position (wander goals pick the best). */
    public float method_6144(class_2338 pos, class_4538 world) {
        return 0.0F;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return method_6144(method_24515(), world) >= 0.0F;
    }
}
