// Stand-in for Minecraft 1.21.1's SinglePoolElement (intermediary class_3781): a jigsaw pool's piece, a template
// placed through its processor list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3781 {
    private final class_3499 template;
    /** processors */
    protected final class_6880<class_5497> field_16674;

    public class_3781(class_3499 template, class_6880<class_5497> processors) {
        this.template = template;
        this.field_16674 = processors;
    }

    /** getStructureBlockInfos: the template's jigsaw blocks where they land from pos, turned, in a random order. */
    public List<class_3499.class_3501> method_16627(class_3485 manager, class_2338 pos, class_2470 rotation, class_5819 random) {
        class_3492 data = new class_3492().setRotation(rotation);
        List<class_3499.class_3501> jigsaws = new ArrayList<>();
        for (class_3499.class_3501 info : template.blocks) {
            if (info.comp_1342().method_27852(class_2246.field_16540)) {
                jigsaws.add(new class_3499.class_3501(class_3499.method_15171(data, info.comp_1341()).method_10081(pos), info.comp_1342().method_26186(rotation), info.comp_1343()));
            }
        }
        for (int i = jigsaws.size(); i > 1; i--) Collections.swap(jigsaws, i - 1, random.method_43048(i));
        return jigsaws;
    }

    /** createPlacementData: turned, clipped to the box, with the liquid settings and the element's processors. */
    public class_3492 method_16616(class_2470 rotation, class_3341 box, class_9822 liquidSettings, boolean keepJigsaws) {
        class_3492 data = new class_3492().setRotation(rotation).setBoundingBox(box).method_61020(liquidSettings);
        field_16674.comp_349().method_31027().forEach(data::addProcessor);
        return data;
    }

    /** generate: the template placed from pos with the placement data above (jigsaw blocks are kept). */
    public boolean generate(class_5425 world, class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box, class_9822 liquidSettings) {
        return template.place(world, pos, pivot, method_16616(rotation, box, liquidSettings, true));
    }
}
