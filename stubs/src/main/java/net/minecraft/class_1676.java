// Stand-in for Minecraft 1.21.1's ProjectileEntity (intermediary class_1676): a thrown or shot entity with an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /** setOwner */
    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    /** getOwner */
    public class_1297 method_24921() {
        return owner;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** readCustomDataFromNbt: the stand-in's projectiles are not saved. */
    @Override
    public void method_5749(class_2487 nbt) {
    }

    /** writeCustomDataToNbt: the stand-in's projectiles are not saved. */
    @Override
    public void method_5652(class_2487 nbt) {
    }
}
