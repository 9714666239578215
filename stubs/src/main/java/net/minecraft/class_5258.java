// Stand-in for Minecraft 1.21.1's LootContextPredicate (intermediary class_5258): only named as the type of a
// criterion's player conditions.
package net.minecraft;

public final class class_5258 {
    private class_5258() {
    }
}
