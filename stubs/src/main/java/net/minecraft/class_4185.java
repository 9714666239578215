// Stand-in for Minecraft 1.21.1's ButtonWidget (intermediary class_4185): a button that runs its press action when
// clicked and draws its message centred.
package net.minecraft;

/**
 * Runs its press action on click and draws only its message, white with a shadow, centred; unlike
 * Minecraft's ButtonWidget, it draws no button sprite, keeps no narration supplier and never greys
 * inactive text.
 */
public class class_4185 extends class_339 {
    /** DEFAULT_NARRATION_SUPPLIER */
    public static final class_7841 field_40754 = new class_7841() {
    };

    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 font = class_310.method_1551().field_1772;
        context.method_51439(font, method_25369(), method_46426() + (method_25368() - font.method_27525(method_25369())) / 2,
                method_46427() + (method_25364() - 8) / 2, 0xFFFFFF, true);
    }

    /** PressAction */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** NarrationSupplier (narration is not modelled) */
    public interface class_7841 {
    }

    /** Builder */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
