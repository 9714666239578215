// Stand-in for Minecraft 1.21.1's NbtElement (intermediary class_2520): an NBT tag with the game's type id
// (1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array).
package net.minecraft;

public interface class_2520 {
    /** getType */
    byte method_10711();

    /** copy: a deep copy (immutable tags return themselves). */
    class_2520 method_10707();

    /** asString: the tag as SNBT text; a string tag gives its plain value. */
    default String method_10714() {
        return toString();
    }
}
