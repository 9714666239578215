// Stand-in for Minecraft 1.21.1's HorizontalConnectingBlock (intermediary class_2310): a thin waterloggable block
// connecting to its four sides (fences, panes).
package net.minecraft;

public abstract class class_2310 extends class_2248 implements class_3737 {
    protected class_2310(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12489, false).method_11657(class_2741.field_12487, false)
                .method_11657(class_2741.field_12540, false).method_11657(class_2741.field_12527, false).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12489, class_2741.field_12487, class_2741.field_12527, class_2741.field_12540, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
