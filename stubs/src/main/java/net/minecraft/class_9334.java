// Stand-in for Minecraft 1.21.1's DataComponentTypes (intermediary class_9334): the component types the code names.
package net.minecraft;

public final class class_9334 {
    /** CUSTOM_DATA */
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    /** WRITABLE_BOOK_CONTENT */
    public static final class_9331<class_9301> field_49653 = new class_9331<>();
    /** WRITTEN_BOOK_CONTENT */
    public static final class_9331<class_9302> field_49606 = new class_9331<>();

    /** DAMAGE */
    public static final class_9331<Integer> field_49629 = new class_9331<>();

    private class_9334() {
    }
}
