// Stand-in for Minecraft 1.21.1's VoxelShape (intermediary class_265): a shape as the boxes it is made of.
package net.minecraft;

import java.util.List;

public final class class_265 {
    static final class_265 EMPTY = new class_265(List.of());
    static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private final List<class_238> boxes;

    private class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    /** A shape of one box. */
    static class_265 of(class_238 box) {
        return new class_265(List.of(box));
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }
}
