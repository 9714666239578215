// Stand-in for Minecraft 1.21.1's AdvancementCriterion (intermediary class_175): a criterion of an advancement,
// its trigger and the conditions read for it.
package net.minecraft;

public record class_175<T>(class_179<T> comp_1923, T comp_1924) {
}
