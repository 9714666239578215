// Stand-in for Minecraft 1.21.1's DimensionType (intermediary class_2874): a kind of world, here only whether its
// time of day is fixed (the nether's and the end's are).
package net.minecraft;

import java.util.OptionalLong;

public record class_2874(OptionalLong fixedTime) {
    /** The overworld's: the sun moves. */
    public static final class_2874 OVERWORLD = new class_2874(OptionalLong.empty());

    /** hasFixedTime */
    public boolean method_29960() {
        return fixedTime.isPresent();
    }
}
