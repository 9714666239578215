// Stand-in for Minecraft 1.21.1's InventoryScreen (intermediary class_490): the survival inventory (the player's own
// screen handler and the background texture are not modelled).
package net.minecraft;

public class class_490 extends class_465<class_1703> {
    public class_490(class_1657 player) {
        super(null, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
