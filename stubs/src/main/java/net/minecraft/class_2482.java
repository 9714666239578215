// Stand-in for Minecraft 1.21.1's SlabBlock (intermediary class_2482): a waterloggable bottom, top or double slab.
package net.minecraft;

/**
 * Placing gives this stub's default bottom slab, where Minecraft picks top, bottom or double.
 */
public class class_2482 extends class_2248 implements class_3737 {
    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12485, class_2771.field_12681).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12485, class_2741.field_12508);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return state.method_11654(class_2741.field_12485) == class_2771.field_12682;
    }
}
