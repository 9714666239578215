// Stand-in for Minecraft 1.21.1's AdvancementEntry (intermediary class_8779): an advancement by its id, with its
// criteria by name and its requirements (lists of criterion names, one of each list to be obtained).
package net.minecraft;

import java.util.List;
import java.util.Map;

public record class_8779(class_2960 comp_1919, Map<String, class_175<?>> criteria, List<List<String>> requirements) {
}
