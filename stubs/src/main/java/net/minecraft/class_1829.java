// Stand-in for Minecraft 1.21.1's SwordItem (intermediary class_1829): a weapon of a tool material; its hits count.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(class_1832 toolMaterial, class_1792.class_1793 settings) {
        super(settings);
    }

    /** createAttributeModifiers: the attack damage is the bonus plus the material's (the speed is not modelled). */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return new class_9285(baseAttackDamage + material.method_8028());
    }

    /** postHit */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }
}
