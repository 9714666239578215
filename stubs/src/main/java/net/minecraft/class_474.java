// Stand-in for Minecraft 1.21.1's PageTurnWidget (intermediary class_474): a book's forward or backward arrow
// (23x13), drawn as its sprite.
package net.minecraft;

public class class_474 extends class_4185 {
    private final boolean isNextPageButton;

    public class_474(int x, int y, boolean isNextPageButton, class_4241 action, boolean playPageTurnSound) {
        super(x, y, 23, 13, class_2561.method_43473(), action, field_40754);
        this.isNextPageButton = isNextPageButton;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        String sprite = "widget/" + (isNextPageButton ? "page_forward" : "page_backward") + (method_25367() ? "_highlighted" : "");
        context.method_52706(class_2960.method_60656(sprite), method_46426(), method_46427(), 23, 13);
    }
}
