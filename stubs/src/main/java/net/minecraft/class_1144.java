// Stand-in for Minecraft 1.21.1's SoundManager (intermediary class_1144): the sounds the client plays, until stopped.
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

    /** stop */
    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }
}
