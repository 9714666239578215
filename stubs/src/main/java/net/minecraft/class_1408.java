// Stand-in for Minecraft 1.21.1's EntityNavigation (intermediary class_1408): moves its mob along a straight path
// to the target, handing the next point to the move control each tick, until it is within reach of it or makes no
// headway for 100 ticks.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 entity;
    private class_11 path;
    private double speed;
    private int tick, checkTick;
    private class_243 checkPos;

    protected class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
    }

    /** The point the mob heads for: the bottom centre of the position's block. */
    protected class_243 targetAt(double x, double y, double z) {
        return new class_243(Math.floor(x) + 0.5, Math.floor(y), Math.floor(z) + 0.5);
    }

    /** Whether the mob is close enough to the point to be there. */
    protected abstract boolean reached(class_243 target);

    /** findPathTo */
    public class_11 method_6352(double x, double y, double z, int distance) {
        return new class_11(targetAt(x, y, z));
    }

    /** findPathTo */
    public class_11 method_6349(class_1297 target, int distance) {
        return method_6352(target.method_23317(), target.method_23318(), target.method_23321(), distance);
    }

    /** startMovingTo */
    public boolean method_6337(double x, double y, double z, double speed) {
        return method_6334(method_6352(x, y, z, 1), speed);
    }

    /** startMovingTo */
    public boolean method_6335(class_1297 target, double speed) {
        return method_6334(method_6349(target, 1), speed);
    }

    /** startMovingAlong */
    public boolean method_6334(class_11 path, double speed) {
        if (path == null) {
            this.path = null;
            return false;
        }
        this.path = path;
        this.speed = speed;
        checkTick = tick;
        checkPos = entity.method_19538();
        return true;
    }

    /** setSpeed */
    public void method_6344(double speed) {
        this.speed = speed;
    }

    /** isIdle */
    public boolean method_6357() {
        return path == null || path.finished;
    }

    /** stop */
    public void method_6340() {
        path = null;
    }

    /** setCanSwim */
    public void method_6354(boolean canSwim) {
    }

    /** tick */
    public void method_6360() {
        tick++;
        if (method_6357()) return;
        if (reached(path.target)) {
            path.finished = true;
            return;
        }
        if (tick - checkTick > 100) {
            if (entity.method_19538().method_1025(checkPos) < 2.25) {
                method_6340();
                return;
            }
            checkTick = tick;
            checkPos = entity.method_19538();
        }
        entity.method_5962().method_6239(path.target.field_1352, path.target.field_1351, path.target.field_1350, speed);
    }
}
