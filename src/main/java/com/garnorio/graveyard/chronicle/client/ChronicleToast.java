/*
 * Shows a toast for a newly found chapter, drawn on the advancement toast sprite with the diary
 * page item as its icon. ClientChronicle creates one when it receives a newly found id.
 * method_1986 then draws it, given the time since the toast started, and reports when it should
 * end.
 */
package com.garnorio.graveyard.chronicle.client;

import com.garnorio.graveyard.init.TGItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

/**
 * The toast for a newly found page, drawn on vanilla's advancement toast frame.
 */
@Environment(EnvType.CLIENT)
public class ChronicleToast implements class_368 {
    private static final class_2960 SPRITE =
            class_2960.method_60656("toast/advancement");
    private static final long DURATION = 5000L;

    private final class_2561 title;
    private final class_2561 description;
    private final class_1799 icon;

    public ChronicleToast(String page) {
        this.title = class_2561.method_43471("chronicle.graveyard.toast");
        // Built the same way as Chapter.titleKey, so the toast names the chapter by its title.
        this.description = class_2561.method_43471("chronicle.graveyard.page." + page + ".title");
        this.icon = new class_1799(TGItems.DIARY_PAGE.get());
    }

    @Override
    public class_368.class_369 method_1986(class_332 context, class_374 manager, long startTime) {
        // The text starts at x 30, clear of the 16-pixel icon drawn at 8, 8.
        context.method_52706(SPRITE, 0, 0, method_29049(), method_29050());
        context.method_51439(manager.method_1995().field_1772, title, 30, 7, 0xFF500050, false);
        context.method_51439(manager.method_1995().field_1772, description, 30, 18, 0xFF000000, false);
        context.method_51427(icon, 8, 8);
        // Once the elapsed time reaches DURATION, 5000, the result switches from field_2210 to
        // field_2209, ending the toast.
        return startTime >= DURATION ? class_368.class_369.field_2209 : class_368.class_369.field_2210;
    }
}
