// Stand-in for Minecraft 1.21.1's ModifiableWorld (intermediary class_1945): a world whose blocks can be set.
package net.minecraft;

public interface class_1945 {
    /** setBlockState */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
