// Stand-in for Minecraft 1.21.1's SignEditScreen (intermediary class_498): the vanilla sign editor.
package net.minecraft;

public class class_498 extends class_7744 {
    public class_498(class_2625 blockEntity, boolean front, boolean filtered) {
        super(blockEntity, front, filtered);
    }
}
