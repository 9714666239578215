// Stand-in for Minecraft 1.21.1's PacketCodecs (intermediary class_9135): the game's packet codecs the code uses.
package net.minecraft;

public interface class_9135 {
    /** STRING */
    class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);
}
