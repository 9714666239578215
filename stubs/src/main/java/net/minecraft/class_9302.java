// Stand-in for Minecraft 1.21.1's WrittenBookContentComponent (intermediary class_9302): a signed book's title
// (its author, generation and pages are not read here).
package net.minecraft;

public record class_9302(class_9262<String> comp_2419) {
}
