// Stand-in for Minecraft 1.21.1's DamageSource (intermediary class_1282): a damage type and the entity to blame.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    /** Damage of the vanilla type ("generic", "fall", "mob_attack", "player_attack", "generic_kill" ...) by the attacker. */
    public static class_1282 of(String type, class_1297 attacker) {
        return new class_1282(class_8110.of(type), attacker);
    }

    /** getAttacker */
    public class_1297 method_5529() {
        return attacker;
    }

    /** isIn */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }
}
