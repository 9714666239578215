// Stand-in for Minecraft 1.21.1's ShapeContext (intermediary class_3726): who a shape is asked for (not read here).
package net.minecraft;

public interface class_3726 {
}
