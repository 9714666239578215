// Stand-in for Minecraft 1.21.1's FenceGateBlock (intermediary class_2349): a facing gate of a kind of wood.
package net.minecraft;

public class class_2349 extends class_2383 {
    public class_2349(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12537, false).method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12491, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, class_2741.field_12537, class_2741.field_12484, class_2741.field_12491);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
