// Stand-in for Minecraft 1.21.1's ServerRecipeBook (intermediary class_3441): a server player's recipe book.
package net.minecraft;

public class class_3441 extends class_3439 {
}
