// Stand-in for Minecraft 1.21.1's VillagerEntity (intermediary class_1646): a villager that stands about (its trades,
// work and AI are not modelled).
package net.minecraft;

public class class_1646 extends class_1314 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }
}
