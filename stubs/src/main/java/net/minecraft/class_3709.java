// Stand-in for Minecraft 1.21.1's BellBlock (intermediary class_3709): a bell that rings, hit on the side used.
package net.minecraft;

public class class_3709 extends class_2248 implements class_2343 {
    public class_3709(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_3721(pos, state);
    }

    /** onUse: rings it (ring: its block entity is activated on the side hit). */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof class_3721 bell)) return class_1269.field_5811;
        bell.method_17031(hit.method_17780());
        return class_1269.field_5812;
    }
}
