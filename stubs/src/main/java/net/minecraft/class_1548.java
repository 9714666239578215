// Stand-in for Minecraft 1.21.1's CreeperEntity (intermediary class_1548): once ignited it burns a 30-tick fuse, then
// explodes (power 3, breaking blocks) and is gone; on the client the fuse burns and nothing explodes.
package net.minecraft;

public class class_1548 extends class_1314 {
    private static final int FUSE_TIME = 30;
    private int currentFuseTime;
    private boolean ignited;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    /** createCreeperAttributes */
    public static class_5132.class_5133 method_26908() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.25);
    }

    /** ignite: as flint and steel does */
    public void method_7004() {
        ignited = true;
    }

    @Override
    public void method_5773() {
        if (method_5805() && ignited && ++currentFuseTime >= FUSE_TIME) {
            currentFuseTime = FUSE_TIME;
            method_7006();
        }
        super.method_5773();
    }

    /** explode */
    private void method_7006() {
        if (!method_37908().field_9236) {
            method_37908().method_8437(this, method_23317(), method_23318(), method_23321(), 3.0F, class_1937.class_7867.field_40890);
            method_31472();
        }
    }
}
