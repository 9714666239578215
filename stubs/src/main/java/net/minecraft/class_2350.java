// Stand-in for Minecraft 1.21.1's Direction (intermediary class_2350): the six directions with their offsets,
// axes, horizontal order (south, west, north, east) and turns.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 implements class_3542 {
    /** DOWN */
    field_11033("down", 0, -1, 0, -1),
    /** UP */
    field_11036("up", 0, 1, 0, -1),
    /** NORTH */
    field_11043("north", 0, 0, -1, 2),
    /** SOUTH */
    field_11035("south", 0, 0, 1, 0),
    /** WEST */
    field_11039("west", -1, 0, 0, 1),
    /** EAST */
    field_11034("east", 1, 0, 0, 3);

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final String name;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final int horizontal;

    class_2350(String name, int offsetX, int offsetY, int offsetZ, int horizontal) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.horizontal = horizontal;
    }

    /** getOffsetX */
    public int method_10148() {
        return offsetX;
    }

    /** getOffsetY */
    public int method_10164() {
        return offsetY;
    }

    /** getOffsetZ */
    public int method_10165() {
        return offsetZ;
    }

    /** getHorizontal: south 0, west 1, north 2, east 3; -1 for up and down. */
    public int method_10161() {
        return horizontal;
    }

    /** fromHorizontal */
    public static class_2350 method_10139(int index) {
        return HORIZONTAL[Math.abs(index % 4)];
    }

    /** random */
    public static class_2350 method_10162(class_5819 random) {
        return values()[random.method_43048(6)];
    }

    /** getOpposite */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    /** rotateYClockwise */
    public class_2350 method_10170() {
        // Up and down give south here, because their index of -1 plus one wraps to 0, where the
        // game throws an IllegalStateException for them.
        return method_10139(horizontal + 1);
    }

    /** rotateYCounterclockwise */
    public class_2350 method_10160() {
        // Up and down give north here (-1 plus 3 is index 2), where the game throws for them as
        // well.
        return method_10139(horizontal + 3);
    }

    /** getAxis */
    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.field_11048 : offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /** Axis */
    public enum class_2351 implements class_3542 {
        /** X */
        field_11048("x"),
        /** Y */
        field_11052("y"),
        /** Z */
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    /** Type: the horizontal directions, north, east, south, west. */
    public enum class_2353 implements Iterable<class_2350> {
        /** HORIZONTAL */
        field_11062(List.of(field_11043, field_11034, field_11035, field_11039));

        private final List<class_2350> directions;

        class_2353(List<class_2350> directions) {
            this.directions = directions;
        }

        /** random */
        public class_2350 method_10183(class_5819 random) {
            return directions.get(random.method_43048(directions.size()));
        }

        @Override
        public Iterator<class_2350> iterator() {
            return directions.iterator();
        }
    }
}
