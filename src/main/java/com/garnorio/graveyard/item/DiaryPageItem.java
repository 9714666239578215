/*
 * Block item whose stacks carry a chronicle page id in custom data. of writes the id, and pageOf
 * reads it back and drops ids that Chronicle.isValidId rejects. Both using the item and building
 * its tooltip go through pageOf, so a stack with a missing or invalid id does nothing on use and
 * shows no page title.
 */
package com.garnorio.graveyard.item;

import com.garnorio.graveyard.chronicle.Chronicle;
import com.garnorio.graveyard.chronicle.ChronicleOpener;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/** Chronicle page item: using it opens the page and records it as found. */
public class DiaryPageItem extends class_1747 {
    public DiaryPageItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
    
    /** Stack of {@code item} carrying {@code page}. */
    public static class_1799 of(class_1792 item, String page) {
        class_1799 stack = new class_1799(item);
        // The id is stored under LegacyItemData.PAGE through edit, so the rest of the stack's data
        // is kept.
        LegacyItemData.edit(stack, data -> data.method_10582(LegacyItemData.PAGE, page));
        return stack;
    }
    
    @Nullable
    public static String pageOf(class_1799 stack) {
        class_2487 nbt = LegacyItemData.view(stack);
        // 8 is the NBT string tag type
        if (!nbt.method_10573(LegacyItemData.PAGE, 8))
            return null;
        String page = nbt.method_10558(LegacyItemData.PAGE);
        // An id that is stored but not valid counts as no page at all.
        return Chronicle.isValidId(page) ? page : null;
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        String page = pageOf(stack);
        if (page == null)
            return class_1271.method_22430(stack);
        
        if (world.method_8608())
            ChronicleOpener.open(page);
        
        if (user instanceof class_3222 player) {
            // Chronicle.find reports whether this page is new for the player. A repeat find only
            // sends the already-found message, with the overlay flag true.
            boolean fresh = Chronicle.find(player, page);
            if (!fresh)
                player.method_7353(class_2561.method_43471("chronicle.graveyard.already_found").method_27692(class_124.field_1080), true);
            // One page is used up unless the player's abilities flag field_7477 is set.
            if (!player.method_31549().field_7477)
                stack.method_7934(1);
        }
        
        // The second argument is world.method_8608, which is true only on the client.
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        String page = pageOf(stack);
        if (page != null)
            tooltip.add(class_2561.method_43471("chronicle.graveyard.page." + page + ".title").method_27695(class_124.field_1056, class_124.field_1080));
    }
}
