// Stand-in for Minecraft 1.21.1's ItemUsageContext (intermediary class_1838): an item used on a block.
package net.minecraft;

public class class_1838 {
    private final class_3965 hit;

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.hit = hit;
    }

    /** getBlockPos */
    public class_2338 method_8037() {
        return hit.method_17777();
    }
}
