// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657): a player with an inventory whose
// selected hotbar slot, off-hand slot and armour slots are its equipment, abilities, and what it is shown (chat
// and overlay messages, sounds played to it).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    /** Chat messages and action-bar (overlay) messages sent to the player. */
    public final List<class_2561> messages = new ArrayList<>(), overlay = new ArrayList<>();
    /** Sounds played to the player only. */
    public final List<class_3414> sounds = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(null, world);
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return abilities;
    }

    /** isCreative */
    public boolean method_7337() {
        return abilities.field_7477;
    }

    /** canModifyBlocks */
    public boolean method_7294() {
        return abilities.field_7476;
    }

    private int slot(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> method_31548().field_7545;
            case field_6171 -> class_1661.OFF_HAND_SLOT;
            case field_6166 -> 36;
            case field_6172 -> 37;
            case field_6174 -> 38;
            case field_6169 -> 39;
        };
    }

    /** getEquippedStack: the hands and armour are inventory slots. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return method_31548().method_5438(slot(slot));
    }

    /** equipStack */
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        method_31548().method_5447(slot(slot), stack);
    }

    /** giveItemStack: into the inventory; whether all of it fitted. */
    public boolean method_7270(class_1799 stack) {
        return method_31548().method_7394(stack);
    }

    /** sendMessage: to the chat, or to the action bar when overlay. */
    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? this.overlay : messages).add(message);
    }

    /** playSoundToPlayer */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
