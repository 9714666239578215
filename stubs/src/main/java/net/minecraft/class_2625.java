// Stand-in for Minecraft 1.21.1's SignBlockEntity (intermediary class_2625): the four lines of each side of a sign
// and the player let edit them.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import org.slf4j.LoggerFactory;

public class class_2625 extends class_2586 {
    private final class_2561[][] messages = new class_2561[2][4];
    UUID editor;

    protected class_2625(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
        for (class_2561[] side : messages) java.util.Arrays.fill(side, class_2561.method_43473());
    }

    /** A line of the front or back text. */
    public class_2561 message(boolean front, int row) {
        return messages[front ? 0 : 1][row];
    }

    /** tryChangeText: the editor's lines become the side's text; anyone else is refused. */
    public void method_49836(class_1657 player, boolean front, List<class_5837> lines) {
        if (!player.method_5667().equals(editor) || method_10997() == null) {
            LoggerFactory.getLogger(class_2625.class).warn("Player {} just tried to change non-editable sign", player.method_5667());
            return;
        }
        for (int row = 0; row < lines.size(); row++) messages[front ? 0 : 1][row] = class_2561.method_43470(lines.get(row).raw());
        editor = null;
    }
}
