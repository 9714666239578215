// Stand-in for Minecraft 1.21.1's ToolMaterials (intermediary class_1834): the vanilla tool materials the mod uses.
package net.minecraft;

public enum class_1834 implements class_1832 {
    /** IRON */
    field_8923(2.0F);

    private final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }
}
