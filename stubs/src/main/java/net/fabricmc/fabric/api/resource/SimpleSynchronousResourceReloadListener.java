// Stand-in for Fabric API's SimpleSynchronousResourceReloadListener (with IdentifiableResourceReloadListener and
// vanilla's SynchronousResourceReloader folded in): a named listener that reads the packs when they (re)load.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

public interface SimpleSynchronousResourceReloadListener {
    /** The listener's id. */
    class_2960 getFabricId();

    /** reload */
    void method_14491(class_3300 manager);
}
