// Stand-in for Minecraft 1.21.1's AdvancementProgress (intermediary class_167): the criteria of an advancement that a
// player has obtained; done when each requirement has one.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_167 {
    private final List<List<String>> requirements;
    private final Set<String> obtained = new LinkedHashSet<>();

    class_167(List<List<String>> requirements) {
        this.requirements = requirements;
    }

    /** isDone */
    public boolean method_740() {
        return !requirements.isEmpty() && requirements.stream().allMatch(names -> names.stream().anyMatch(obtained::contains));
    }

    /** obtain: false for a name no requirement holds or one obtained already. */
    boolean method_743(String name) {
        return requirements.stream().anyMatch(names -> names.contains(name)) && obtained.add(name);
    }

    /** getUnobtainedCriteria */
    public Iterable<String> method_731() {
        return requirements.stream().flatMap(List::stream).filter(name -> !obtained.contains(name)).toList();
    }

    /** getObtainedCriteria */
    public Iterable<String> method_734() {
        return List.copyOf(obtained);
    }
}
