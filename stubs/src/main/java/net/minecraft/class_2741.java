// Stand-in for Minecraft 1.21.1's Properties (intermediary class_2741): the shared block-state properties.
package net.minecraft;

import java.util.List;

/**
 * Only some of the game's shared properties exist in this stub; the game's class has many more,
 * such as the age and lit properties, which this stub lacks.
 */
public final class class_2741 {
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** OPEN */
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    /** POWERED */
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    /** IN_WALL */
    public static final class_2746 field_12491 = class_2746.method_11825("in_wall");
    /** HANGING */
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    /** UP */
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    /** DOWN */
    public static final class_2746 field_12546 = class_2746.method_11825("down");
    /** NORTH */
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    /** EAST */
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    /** SOUTH */
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    /** WEST */
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = new class_2753("facing",
            List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039));
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    /** DOUBLE_BLOCK_HALF */
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    /** BLOCK_HALF */
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    /** DOOR_HINGE */
    public static final class_2754<class_2750> field_12520 = class_2754.method_11850("hinge", class_2750.class);
    /** SLAB_TYPE */
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    /** STAIR_SHAPE */
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);
    /** BED_PART */
    public static final class_2754<class_2742> field_12483 = class_2754.method_11850("part", class_2742.class);
    /** ATTACHMENT */
    public static final class_2754<class_3867> field_17104 = class_2754.method_11850("attachment", class_3867.class);
    /** EAST_WALL_SHAPE */
    public static final class_2754<class_4778> field_22174 = class_2754.method_11850("east", class_4778.class);
    /** NORTH_WALL_SHAPE */
    public static final class_2754<class_4778> field_22175 = class_2754.method_11850("north", class_4778.class);
    /** SOUTH_WALL_SHAPE */
    public static final class_2754<class_4778> field_22176 = class_2754.method_11850("south", class_4778.class);
    /** WEST_WALL_SHAPE */
    public static final class_2754<class_4778> field_22177 = class_2754.method_11850("west", class_4778.class);

    private class_2741() {
    }
}
