// Stand-in for Minecraft 1.21.1's SoundManager (intermediary class_1144): the sounds the client plays, until stopped; tickable
// ones tick with the client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** The sounds playing, in the order started. */
    public final List<class_1113> playing = new ArrayList<>();

    /** play */
    public void method_4873(class_1113 sound) {
        playing.add(sound);
    }

    /** tick: each tickable sound ticks; one done, or that may no longer play, stops. */
    public void tick() {
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                if (tickable.method_4793() || !tickable.method_26273()) method_4870(sound);
            }
        }
    }

    /** stop */
    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }
}
