// Stand-in for Minecraft 1.21.1's WritableBookContentComponent (intermediary class_9301): a book and quill's pages.
package net.minecraft;

import java.util.List;

public record class_9301(List<class_9262<String>> comp_2422) {
}
