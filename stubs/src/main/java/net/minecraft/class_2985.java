// Stand-in for Minecraft 1.21.1's PlayerAdvancementTracker (intermediary class_2985): a player's progress in each of
// the server's advancements (not saved here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    /** progress */
    public final Map<class_8779, class_167> field_41735 = new HashMap<>();

    /** getProgress */
    public class_167 method_12882(class_8779 advancement) {
        return field_41735.computeIfAbsent(advancement, entry -> new class_167(entry.requirements()));
    }

    /** grantCriterion: false when the player had it already. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        return method_12882(advancement).method_743(criterion);
    }
}
