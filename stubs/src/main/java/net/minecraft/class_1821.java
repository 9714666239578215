// Stand-in for Minecraft 1.21.1's ShovelItem (intermediary class_1821): a shovel (its mining is not modelled).
package net.minecraft;

public class class_1821 extends class_1792 {
    public class_1821(class_1792.class_1793 settings) {
        super(settings);
    }
}
