// Stand-in for Minecraft 1.21.1's DataConfiguration (intermediary class_7712): the data pack and feature
// settings a world loads with; nothing here reads them, so it holds nothing.
package net.minecraft;

public final class class_7712 {
}
