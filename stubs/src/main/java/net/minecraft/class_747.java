// Stand-in for Minecraft 1.21.1's SimpleNamedScreenHandlerFactory (intermediary class_747): a factory and a title.
package net.minecraft;

public record class_747(class_1270 baseFactory, class_2561 name) implements class_3908 {
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return baseFactory.createMenu(syncId, playerInventory, player);
    }

    @Override
    public class_2561 method_5476() {
        return name;
    }
}
