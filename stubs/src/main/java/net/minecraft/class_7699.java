// Stand-in for Minecraft 1.21.1's FeatureSet (intermediary class_7699): the feature flags something needs.
package net.minecraft;

public final class class_7699 {
}
