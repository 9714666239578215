// Stand-in for Minecraft 1.21.1's EntityLike (intermediary class_5568): what the world's entity lists know of an entity.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    /** getId */
    int method_5628();

    /** getUuid */
    UUID method_5667();

    /** getBoundingBox */
    class_238 method_5829();

    /** getBlockPos */
    class_2338 method_24515();
}
