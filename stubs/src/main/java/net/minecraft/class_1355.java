// Stand-in for Minecraft 1.21.1's GoalSelector (intermediary class_1355): runs goals by priority and controls as the
// game does: running goals that should not continue stop; an idle goal starts when it can and every control it needs
// is free or held by a stoppable goal of a worse (higher) priority, which is stopped; running goals tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> byControl = new EnumMap<>(class_1352.class_4134.class);

    /** add */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    /** tick: stops, starts, then ticks the goals. */
    public void tick() {
        for (Entry entry : List.copyOf(goals)) {
            if (entry.running && !entry.goal.method_6266()) entry.stop();
        }
        byControl.values().removeIf(entry -> !entry.running);
        for (Entry entry : List.copyOf(goals)) {
            if (entry.running || !controlsFree(entry) || !entry.goal.method_6264()) continue;
            for (class_1352.class_4134 control : entry.goal.method_6271()) {
                Entry holder = byControl.put(control, entry);
                if (holder != null && holder.running) holder.stop();
            }
            entry.running = true;
            entry.goal.method_6269();
        }
        tickGoals(true);
    }

    private boolean controlsFree(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = byControl.get(control);
            if (holder != null && !(holder.goal.method_6267() && entry.priority < holder.priority)) return false;
        }
        return true;
    }

    /** tickGoals: ticks the running goals (all of them, or those that run every tick). */
    public void tickGoals(boolean tickAll) {
        for (Entry entry : List.copyOf(goals)) {
            if (entry.running && (tickAll || entry.goal.method_38846())) entry.goal.method_6268();
        }
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.method_6270();
        }
    }
}
