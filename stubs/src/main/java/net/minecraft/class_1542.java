// Stand-in for Minecraft 1.21.1's ItemEntity (intermediary class_1542): a stack lying in the world; it falls and
// slides, can be picked up once its 10-tick pickup delay is over, and despawns after 6000 ticks.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_18800(field_5974.method_43058() * 0.2 - 0.1, 0.2, field_5974.method_43058() * 0.2 - 0.1);
        this.stack = stack;
        this.pickupDelay = 10;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    /** setStack */
    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    /** Whether a mob or player may take it now. */
    public boolean canBePickedUp() {
        return !method_31481() && !stack.method_7960() && pickupDelay == 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) method_31472();
        if (pickupDelay > 0) pickupDelay--;
        class_243 v = method_18798();
        if (!method_5740()) method_18800(v.field_1352, v.field_1351 - 0.04, v.field_1350);
        move(method_18798());
        float friction = method_24828() ? 0.6F * 0.98F : 0.98F;
        v = method_18798();
        method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
        if (field_6012 >= 6000) method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10569("PickupDelay", pickupDelay);
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57375(method_56673()));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        pickupDelay = nbt.method_10550("PickupDelay");
        stack = class_1799.method_57359(method_56673(), nbt.method_10562("Item"));
        if (stack.method_7960()) method_31472();
    }
}
