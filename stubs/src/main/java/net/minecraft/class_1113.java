// Stand-in for Minecraft 1.21.1's SoundInstance (intermediary class_1113): a sound the client's sound manager plays.
package net.minecraft;

public interface class_1113 {
    /** getId: the sound event's id */
    class_2960 method_4775();

    /** getVolume */
    float method_4781();

    /** isRepeatable: it loops */
    boolean method_4786();

    /** canPlay */
    default boolean method_26273() {
        return true;
    }

    /** AttenuationType */
    enum class_1114 {
        /** NONE: as loud everywhere */
        field_5478,
        /** LINEAR */
        field_5476
    }
}
