// Stand-in for Minecraft 1.21.1's AbstractSignBlock (intermediary class_2478): a block with a sign's block entity,
// whose use by a player who may build opens its editor.
package net.minecraft;

public abstract class class_2478 extends class_2248 implements class_2343 {
    protected class_2478(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
    }

    /** onUse: the server makes the player the sign's editor and opens the editor of its front. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof class_2625 sign) || !player.method_7294()) return class_1269.field_5811;
        if (!world.field_9236) {
            sign.editor = player.method_5667();
            player.method_7311(sign, true);
        }
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }
}
