// Stand-in for Minecraft 1.21.1's StructurePlacementData (intermediary class_3492): how a piece is turned, mirrored
// and clipped as it is placed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3492 {
    final List<class_3491> processors = new ArrayList<>();
    class_9822 liquidSettings = class_9822.APPLY_WATERLOGGING;
    private class_2415 mirror = class_2415.field_11302;
    private class_2470 rotation = class_2470.field_11467;
    private class_2338 position = class_2338.field_10980;
    private class_3341 boundingBox;

    /** getMirror */
    public class_2415 method_15114() {
        return mirror;
    }

    /** getRotation */
    public class_2470 method_15113() {
        return rotation;
    }

    /** getPosition: the pivot the piece turns about. */
    public class_2338 method_15134() {
        return position;
    }

    /** getBoundingBox: the chunk box the placement is clipped to, or null. */
    public class_3341 method_15124() {
        return boundingBox;
    }

    /** setRotation */
    public class_3492 setRotation(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    /** setBoundingBox */
    public class_3492 setBoundingBox(class_3341 box) {
        this.boundingBox = box;
        return this;
    }

    /** addProcessor */
    public class_3492 addProcessor(class_3491 processor) {
        processors.add(processor);
        return this;
    }

    /** setLiquidSettings */
    public class_3492 method_61020(class_9822 settings) {
        liquidSettings = settings;
        return this;
    }
}
