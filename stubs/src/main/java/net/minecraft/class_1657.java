// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657): a player with an inventory whose
// selected hotbar slot, off-hand slot and armour slots are its equipment, abilities, and what it is shown (chat
// and overlay messages, sounds played to it).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();

    /** getItemCooldownManager */
    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /** tick: the cooldowns run down and the inventory's items tick. */
    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
        inventory.method_7381();
    }

    /** interact: the entity answers the player's use of the hand on it. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return entity.method_5688(this, hand);
    }

    private final class_1656 abilities = new class_1656();
    /** Chat messages and action-bar (overlay) messages sent to the player. */
    public final List<class_2561> messages = new ArrayList<>(), overlay = new ArrayList<>();
    /** Sounds played to the player only. */
    public final List<class_3414> sounds = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(null, world);
    }

    /** currentScreenHandler: the screen the player has open (none: null here). */
    public class_1703 field_7512;
    private int screenSyncId;

    /** openHandledScreen: the factory's screen becomes the player's open one; its sync id. */
    public java.util.OptionalInt method_17355(class_3908 factory) {
        screenSyncId = screenSyncId % 100 + 1;
        field_7512 = factory.createMenu(screenSyncId, inventory, this);
        return java.util.OptionalInt.of(screenSyncId);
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

    /** attack: a hit of 1 plus the main-hand item's attack damage; a living target it hit is passed to the item (postHit) and is the player's last attacked (onAttacking). */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        class_9285 modifiers = stack.method_7909().attributeModifiers;
        float damage = 1.0F + (modifiers == null ? 0.0F : (float) modifiers.attackDamage());
        if (target.method_5643(class_1282.of("player_attack", this), damage) && target instanceof class_1309 living) {
            stack.method_7979(living, this);
            method_6114(target);
        }
    }

    /** dropItem: the stack as an item entity where the player stands (thrown, in the game). */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_5775(stack);
    }

    /** sendMessage: to the chat, or to the action bar when overlay. */
    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? this.overlay : messages).add(message);
    }

    /** openEditSignScreen */
    public void method_7311(class_2625 sign, boolean front) {
    }

    /** playSoundToPlayer */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
