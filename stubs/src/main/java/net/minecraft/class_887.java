// Stand-in for Minecraft 1.21.1's CreeperEntityRenderer (intermediary class_887): renders creepers (draws nothing here).
package net.minecraft;

public class class_887 extends class_897<class_1548> {
    public class_887(class_5617.class_5618 context) {
        super(context);
    }
}
