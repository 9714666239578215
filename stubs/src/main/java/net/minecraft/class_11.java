// Stand-in for Minecraft 1.21.1's Path (intermediary class_11): a straight path to one target position.
package net.minecraft;

public class class_11 {
    final class_243 target;
    boolean finished;

    class_11(class_243 target) {
        this.target = target;
    }
}
