// Stand-in for Minecraft 1.21.1's AbstractSignEditScreen (intermediary class_7744): the four lines of a sign's side
// typed row by row (Enter moves on); when it goes, the lines are sent to the server.
package net.minecraft;

public abstract class class_7744 extends class_437 {
    private final class_2625 blockEntity;
    private final boolean front;
    /** The lines as typed. */
    public final String[] messages = new String[4];
    private int currentRow;

    public class_7744(class_2625 blockEntity, boolean front, boolean filtered) {
        super(class_2561.method_43471("sign.edit"));
        this.blockEntity = blockEntity;
        this.front = front;
        for (int row = 0; row < 4; row++) messages[row] = blockEntity.message(front, row).getString();
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) {
        messages[currentRow] += chr;
        return true;
    }

    /** keyPressed: Enter (257) goes to the next row. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257) currentRow = (currentRow + 1) % 4;
        return keyCode == 257;
    }

    /** removed */
    @Override
    public void method_25432() {
        field_22787.method_1562().method_52787(new class_2877(blockEntity.method_11016(), front, messages[0], messages[1], messages[2], messages[3]));
    }
}
