/*
 * Item, max stack size 1, that holds a blood level as a float under LegacyItemData.BLOOD. getBlood
 * and setBlood are the read and write paths used by DaggerItem, and the tooltip turns the raw
 * value into a level line.
 */
package com.garnorio.graveyard.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class VialOfBlood extends class_1792 {
    public VialOfBlood() {
        super(new class_1792.class_1793().method_7889(1));
    }
    
    public static float getBlood(class_1799 stack) {
        // A vial with no data at all counts as 0.1. A vial that has data but no BLOOD key reads 0
        // through method_10583.
        if (!LegacyItemData.hasData(stack)) return 0.1f;
        return LegacyItemData.view(stack).method_10583(LegacyItemData.BLOOD);
    }
    
    public static void setBlood(class_1799 stack, float blood) {
        LegacyItemData.edit(stack, data -> {
            // A value of 0.9 or more removes the key instead of storing it.
            if (blood < 0.9f) {
                data.method_10548(LegacyItemData.BLOOD, blood);
            } else {
                data.method_10551(LegacyItemData.BLOOD);
            }
        });
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        class_2487 compound = LegacyItemData.view(stack);
        // The tooltip reads the key directly, so a vial without data shows 0 here, which Math.max
        // below shows as level 1.
        float blood = compound.method_10583(LegacyItemData.BLOOD);
        
        // Values strictly between 0.8 and 0.9, such as 0.85, show the full line. Anything else
        // shows the truncated tenths, at least 1: 0.5 shows level 5.
        if (blood > 0.8f && blood < 0.9f) {
            tooltip.add(class_2561.method_43471("item.graveyard.vial_of_blood.level_full").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43469("item.graveyard.vial_of_blood.level", Math.max(1, (int)(blood * 10))).method_27692(class_124.field_1080));
        }
        
        tooltip.add(class_2561.method_43471("item.graveyard.vial_of_blood.lore").method_27695(class_124.field_1063, class_124.field_1056));
        tooltip.add(class_2561.method_43471("item.graveyard.vial_of_blood.hint").method_27692(class_124.field_1063));
    }
}
