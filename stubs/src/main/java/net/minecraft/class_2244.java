// Stand-in for Minecraft 1.21.1's BedBlock (intermediary class_2244): the head or foot of a facing bed.
package net.minecraft;

public class class_2244 extends class_2383 {
    /** PART */
    public static final class_2754<class_2742> field_9967 = class_2741.field_12483;

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_9967, class_2742.field_12557));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_9967);
    }

    @Override
    protected boolean isFullCube(class_2680 state) {
        return false;
    }
}
