package com.garnorio.graveyard.gui;

import com.garnorio.graveyard.recipe.OssuaryRecipe;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_8786;

/** The ossuary's screen: a button per carving the input offers; a click asks the server's handler for that carving. */
@Environment(EnvType.CLIENT)
public class OssuaryScreen extends class_465<OssuaryScreenHandler> {
    private List<class_8786<OssuaryRecipe>> shown;

    public OssuaryScreen(OssuaryScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        shown = field_2797.getAvailableRecipes();
        for (int i = 0; i < shown.size(); i++) {
            int id = i;
            method_37063(class_4185.method_46430(shown.get(i).comp_1933().getOutput().method_7964(),
                    button -> field_22787.field_1761.method_2900(field_2797.field_7763, id))
                    .method_46434(field_2776 + 40, field_2800 + 8 + i * 20, 98, 20)
                    .method_46431());
        }
    }

    /** Lays the buttons out anew when another input brings other carvings. */
    @Override
    protected void method_37432() {
        if (shown != field_2797.getAvailableRecipes()) {
            method_41843();
        }
    }

    /** No background texture in the sources: the slots and the buttons are all it shows. */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
