// Stand-in for Minecraft 1.21.1's PillarBlock (intermediary class_2465): a block along an axis, upright by default.
package net.minecraft;

public class class_2465 extends class_2248 {
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_11459 = class_2741.field_12496;

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.field_11052));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11459);
    }
}
