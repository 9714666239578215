// Stand-in for Minecraft 1.21.1's DoorBlock (intermediary class_2323): one half of a two-high door of a block set.
package net.minecraft;

public class class_2323 extends class_2248 {
    private final class_8177 type;

    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9564().method_11657(class_2741.field_12537, false).method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12533, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12533, class_2741.field_12481, class_2741.field_12537, class_2741.field_12520, class_2741.field_12484);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
