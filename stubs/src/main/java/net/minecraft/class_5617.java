// Stand-in for Minecraft 1.21.1's EntityRendererFactory (intermediary class_5617): makes an entity type's renderer.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create */
    class_897<T> method_32166(class_5618 context);

    /** Context: what renderers are made with. */
    final class class_5618 {
    }
}
