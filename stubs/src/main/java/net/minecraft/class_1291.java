// Stand-in for Minecraft 1.21.1's StatusEffect (intermediary class_1291): a status effect type; the vanilla ones are
// registered by id (their effects on the entity are not modelled).
package net.minecraft;

public class class_1291 {
    static <R extends class_2378<class_1291>> R registerVanilla(R registry) {
        for (String id : ("speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea regeneration"
                + " resistance fire_resistance water_breathing invisibility blindness night_vision hunger weakness poison wither"
                + " health_boost absorption saturation glowing levitation luck unluck slow_falling conduit_power dolphins_grace"
                + " bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged weaving oozing infested").split(" ")) {
            class_2378.method_10230(registry, class_2960.method_60656(id), new class_1291());
        }
        return registry;
    }
}
